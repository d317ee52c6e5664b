/*
 * Contract for reading the app features and for saving an AppFeatures value back.
 */
package com.selsatia.golive.domain.repository

import com.selsatia.golive.data.model.AppFeatures

import io.reactivex.Completable
import io.reactivex.Single

interface FeatureRepository {

    fun getFeatures(): Single<AppFeatures>

    fun saveFeatures(appFeatures: AppFeatures): Completable
}
