/*
 * Fetches the features, then saves them through the same repository before emitting them. If the
 * save fails, the whole Single fails, so a subscriber only receives features that were stored.
 */
package com.selsatia.golive.domain.service.impl

import com.selsatia.golive.data.model.AppFeatures
import com.selsatia.golive.domain.repository.FeatureRepository
import com.selsatia.golive.domain.service.GetFeaturesService

import io.reactivex.Single

import javax.inject.Inject

class GetFeaturesServiceImpl @Inject constructor(
        private val featureRepository: FeatureRepository
) : GetFeaturesService {

    override fun getFeatures(): Single<AppFeatures> =
            featureRepository.getFeatures().flatMap { featureRepository.saveFeatures(it).toSingleDefault(it) }
}
