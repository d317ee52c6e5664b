/*
 * Contract for getting the app features as one AppFeatures value.
 */
package com.selsatia.golive.domain.service

import com.selsatia.golive.data.model.AppFeatures

import io.reactivex.Single

interface GetFeaturesService {

    fun getFeatures(): Single<AppFeatures>
}
