/*
 * Contract for getting the FCM topics as a Single of strings.
 */
package com.selsatia.golive.domain.usecase

import io.reactivex.Single

interface GetFcmTopicsUseCase {

    fun getFcmTopics(): Single<List<String>>
}
