/*
 * Serves TV-series data from MainApi as RxJava Singles. Each public call subscribes on the io
 * scheduler, then is wrapped by withErrorHandler and withRefreshToken, in that order. Category
 * lists are mapped one item at a time with the shared categoryMapper. Per-category loading is
 * deferred to a CategoryVodsCallable that receives this repository, and CategoryVodsItemMapper
 * reaches categoryMapper through it, which needs the internal visibility. Clearing the VOD cache
 * does nothing here.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.mapper.CategoryMapper
import com.selsatia.golive.data.model.vod.TvSeriesDetailsResponse
import com.selsatia.golive.data.model.vod.TvSeriesEpisodeListResponse
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.vod.TvSeriesRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.vod.Category
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TvSeriesRepositoryImpl @Inject constructor(
    internal val mainService: MainApi
) : TvSeriesRepository {

    /**
     * One mapper per repository instance; with the singleton binding in RepositoryModule, every
     * category load shares it.
     */
    internal val categoryMapper = CategoryMapper()

    override fun loadCategories(
        pageNumber: Int,
        pageSize: Int,
        isCleanDb: Boolean,
        isHideSeries: Boolean
    ): Single<ArrayList<Category>> =
        mainService
            .getSeriesCategories(pageNumber, pageSize, isHideSeries)
            .flatMap{ categories ->
                val categoriesList = ArrayList<Category>(categories.size)
                // Items are mapped in response order, so the list keeps the server's order; an
                // empty response gives an empty list.
                for (category in categories) {
                    categoriesList.add(categoryMapper.map(category))
                }
                // Whatever CategoriesCallable returns for the filled list becomes the result;
                // fromCallable runs it only when the inner Single is subscribed inside flatMap.
                return@flatMap Single.fromCallable(CategoriesCallable(categoriesList))
            }
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /**
     * Single.defer builds a new source from the callable on each subscription, so any
     * resubscription starts a fresh load rather than reusing a finished one.
     */
    override fun loadCategoryVods(
        categoryId: String,
        pageNumber: Int,
        pageSize: Int,
        isCleanDb: Boolean
    ): Single<Category> =
        Single.defer(CategoryVodsCallable(this, categoryId, pageNumber, pageSize))
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /**
     * Completes at once without touching any storage.
     */
    override fun clearCacheVod(): Completable = Completable.complete()

    /**
     * The id goes straight to MainApi, with the same scheduler and wrapper order as the other
     * calls.
     */
    override fun getTvSeriesDetails(seriesId: String): Single<TvSeriesDetailsResponse> =
        mainService.getTvSeriesDetails(seriesId)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()

    /**
     * pageSize comes before pageNumber here, unlike loadCategories, and is forwarded to MainApi in
     * that same order.
     */
    override fun getTvSeriesEpisodes(
        seriesId: String,
        seasonNumber: String,
        pageSize: Int,
        pageNumber: Int
    ): Single<TvSeriesEpisodeListResponse> =
        mainService.getTvSeriesEpisodes(seriesId, seasonNumber, pageSize, pageNumber)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
}
