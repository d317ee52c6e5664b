/*
 * Provides the category-list and category-content download use cases twice each, once over
 * MovieRepository and once over TvSeriesRepository. The two bindings of each interface differ only
 * by @Named, so consumers must ask with "Movie" or "TvSeries" to pick one.
 */
package com.selsatia.golive.di.module

import com.selsatia.golive.domain.repository.vod.MovieRepository
import com.selsatia.golive.domain.repository.vod.TvSeriesRepository
import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase
import com.selsatia.golive.domain.usecase.impl.DownloadCategoryVodsUseCaseImpl
import com.selsatia.golive.domain.usecase.impl.DownloadVodCategoriesUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class UseCaseProvidesModule {

    /**
     * Unscoped, so every injection builds a new use case around the movie repository.
     */
    @Provides
    @Named("Movie")
    fun bindDownloadMovieCategoriesUseCase(repository: MovieRepository): DownloadVodCategoriesUseCase =
        DownloadVodCategoriesUseCaseImpl(repository)

    @Provides
    @Named("TvSeries")
    fun bindDownloadTvSeriesCategoriesUseCase(repository: TvSeriesRepository): DownloadVodCategoriesUseCase =
        DownloadVodCategoriesUseCaseImpl(repository)

    @Provides
    @Named("Movie")
    fun bindDownloadMovieCategoryUseCase(repository: MovieRepository): DownloadCategoryVodsUseCase =
        DownloadCategoryVodsUseCaseImpl(repository)

    /**
     * Uses the same implementation class as the movie binding; only the repository passed in
     * differs.
     */
    @Provides
    @Named("TvSeries")
    fun bindDownloadTvSeriesCategoryUseCase(repository: TvSeriesRepository): DownloadCategoryVodsUseCase =
        DownloadCategoryVodsUseCaseImpl(repository)
}
