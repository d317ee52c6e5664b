package com.selsatia.golive.data.repository

import com.selsatia.golive.data.model.vod.VodDetailsResponse
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.utils.rxutil.Optional
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/** A non-empty database page is returned as is; otherwise the page is fetched, stored and returned. */
fun categoriesMapper(
    repository: MovieRepositoryImpl,
    pageNumber: Int,
    pageSize: Int,
    isHideVod: Boolean
): Function<List<Category?>, SingleSource<ArrayList<Category>>> = Function { stored ->
    if (stored.isNotEmpty()) Single.just(ArrayList(stored.filterNotNull()))
    else repository.mainService.getVodCategories(pageNumber, pageSize, isHideVod)
        .doOnSuccess { repository.dbVodHelper.saveCategories(it) }
}

/**
 * The database page when it is full or ends the category, otherwise the server's page, which is
 * then stored.
 */
fun categoryVodsSupplier(
    repository: MovieRepositoryImpl,
    categoryId: String,
    pageNumber: Int,
    pageSize: Int
): Callable<SingleSource<Category>> = Callable {
    val db = repository.dbVodHelper
    val vods = db.getVodsByCategory(categoryId, pageNumber * pageSize, pageSize)
    val total = db.getCategoryCount(categoryId)
    if (vods.isNotEmpty() && (vods.size == pageSize || pageNumber * pageSize + vods.size >= total))
        Single.just(Category(categoryId, null, vods, total))
    else repository.mainService.getCategoryVods(categoryId, pageNumber, pageSize)
        .doOnSuccess { db.saveVods(categoryId, it.vods) }
}

/** A cached value wins; otherwise the server's details, which are put into DbVodHelper. */
fun movieDetailsMapper(
    repository: MovieRepositoryImpl,
    movieId: String
): Function<Optional<VodDetailsResponse>, SingleSource<VodDetailsResponse>> = Function { cached ->
    if (cached.value != null) Single.just(cached.value)
    else repository.mainService.getVodDetails(movieId)
        .doOnSuccess { repository.dbVodHelper.putVodDetails(it) }
}
