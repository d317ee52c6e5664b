/*
 * Fetches the app's feature flags from the remote API on the IO scheduler and, separately, copies
 * a fetched AppFeatures into FeatureConfig. getFeatures only reads, so the stored flags change
 * only when the caller subscribes to saveFeatures with the result.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.FeatureConfig
import com.selsatia.golive.data.model.AppFeatures
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.FeatureRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FeatureRepositoryImpl @Inject constructor(private val mainService: MainApi) :
    FeatureRepository {

    /**
     * subscribeOn comes before the two wrappers, so they wrap a network call that is already
     * scheduled on IO.
     */
    override fun getFeatures(): Single<AppFeatures> {
        return mainService.features()
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    override fun saveFeatures(appFeatures: AppFeatures): Completable {
        // No scheduler is set here, so the writes run on whichever thread subscribes.
        return Completable.fromAction {
            FeatureConfig.setFeatureLiveEnabled(appFeatures.list.live.enabled)
            FeatureConfig.setFeatureVodEnabled(appFeatures.list.vod.enabled)
            FeatureConfig.setFeatureTvSeriesEnabled(appFeatures.list.tvSeries.enabled)
            // The D2g flag has no entry of its own: it follows the VOD entry's offline field.
            FeatureConfig.setFeatureD2gEnabled(appFeatures.list.vod.offline)
        }.withErrorHandler()
    }
}
