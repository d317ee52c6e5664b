/*
 * Serves VOD categories, category contents and movie details from the local VOD cache database,
 * handing each cached result to categoriesMapper, categoryVodsSupplier or movieDetailsMapper,
 * which receive this repository and turn it into the emitted Single. Offline details come from the
 * download database instead. Each load runs on the IO scheduler. Where a clean step exists,
 * andThen makes it finish before the read starts.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.data.db.vod.offline.DbD2gHelper
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper
import com.selsatia.golive.data.model.vod.VodDetailsResponse
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.vod.MovieRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.utils.rxutil.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MovieRepositoryImpl @Inject constructor(
    internal val mainService: MainApi,
    internal val dbVodHelper: DbVodHelper,
    private val dbD2gHelper: DbD2gHelper
) : MovieRepository {

    override fun loadCategories(
        pageNumber: Int,
        pageSize: Int,
        isCleanDb: Boolean,
        isHideVod: Boolean
    ): Single<ArrayList<Category>> {
        // The optional clean runs inside the Completable, so it happens on the IO thread and
        // before the page is read.
        return Completable.fromAction {
            if (isCleanDb) dbVodHelper.cleanCategories()
        }.andThen(
            Single.fromCallable<List<Category?>> {
                // The offset is pageNumber * pageSize, so pages are zero-based: page 2 with size
                // 20 starts at offset 40 and asks for 20 entries.
                dbVodHelper.getVodAndCategories(
                    pageNumber * pageSize,
                    pageSize
                )
            }.flatMap(categoriesMapper(this, pageNumber, pageSize, isHideVod))
        ).subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    override fun loadCategoryVods(
        categoryId: String,
        pageNumber: Int,
        pageSize: Int,
        isCleanDb: Boolean
    ): Single<Category> {
        return Completable.fromAction {
            if (isCleanDb) {
                // To clear a category, all of its cached vods are loaded first (offset 0, limit
                // equal to the current count). They are wrapped in a Category whose second
                // constructor argument is null, because clearVodsByCategory takes a Category
                // rather than an id.
                val count = dbVodHelper.getVodsCountByCategory(categoryId)
                val vodList = dbVodHelper.getVodsByCategory(categoryId, 0, count)
                val category = Category(categoryId, null, vodList, count)
                dbVodHelper.clearVodsByCategory(category)
            }
        }.andThen(
            Single.defer(categoryVodsSupplier(this, categoryId, pageNumber, pageSize))
        ).subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    override fun loadMovieDetails(movieId: String): Single<VodDetailsResponse> {
        // Wrapping in Optional lets a missing cached entry pass through Single.fromCallable, which
        // rejects null.
        return Single.fromCallable { Optional(dbVodHelper.getVodDetails(movieId)) }
            .flatMap(movieDetailsMapper(this, movieId))
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    override fun loadOfflineVodDetails(movieId: String): Single<VodDetailsResponse> {
        return Single.fromCallable {
            // Details and the offline license are two separate reads from the download database.
            // The license is set on the returned response before it is emitted. Only the error
            // handler is applied, unlike the other loads.
            val vodDetailsResponse = dbD2gHelper.getVodDetails(movieId)
            vodDetailsResponse.offlineLicense = dbD2gHelper.getOfflineLicense(movieId)
            vodDetailsResponse
        }.subscribeOn(Schedulers.io())
            .withErrorHandler()
    }

    override fun clearCacheVod(): Completable {
        // No error handler or token wrapper is attached to this clean.
        return Completable.fromAction {
            dbVodHelper.cleanVods()
        }.subscribeOn(Schedulers.io())
    }
}
