/*
 * Contract for getting the FCM topic list as strings.
 */
package com.selsatia.golive.domain.repository

import io.reactivex.Single

interface FirebaseRepository {

    fun getFcmTopics(): Single<List<String>>
}
