package com.selsatia.golive.data.repository

import com.selsatia.golive.data.model.vod.VodDetailsResponse
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.utils.rxutil.Optional
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/*
 * The repository's fields are private, so these reach the API and the databases themselves
 * (ServiceBuilder, DbVodHelper.getInstance).
 */

/** A non-empty database page is returned as is; otherwise the page is fetched, stored and returned. */
fun categoriesMapper(
    repository: MovieRepositoryImpl,
    pageNumber: Int,
    pageSize: Int,
    isHideVod: Boolean
): Function<List<Category?>, SingleSource<ArrayList<Category>>> {
    TODO("data")
}

/** The database page first, otherwise the server, whose page is then stored. */
fun categoryVodsSupplier(
    repository: MovieRepositoryImpl,
    categoryId: String,
    pageNumber: Int,
    pageSize: Int
): Callable<SingleSource<Category>> {
    TODO("data")
}

/** A cached value wins; otherwise the server's details, which are put into DbVodHelper. */
fun movieDetailsMapper(
    repository: MovieRepositoryImpl,
    movieId: String
): Function<Optional<VodDetailsResponse>, SingleSource<VodDetailsResponse>> {
    TODO("data")
}
