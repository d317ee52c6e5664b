/*
 * Supplies the "TvSeries" DownloadVodCategoriesUseCase. get takes a TvSeriesRepository from its
 * provider and calls the module's bindDownloadTvSeriesCategoriesUseCase, which wraps it in
 * DownloadVodCategoriesUseCaseImpl, the same class the movie binding uses.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.repository.vod.TvSeriesRepository;
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseProvidesModule_BindDownloadTvSeriesCategoriesUseCaseFactory implements Factory<DownloadVodCategoriesUseCase> {
  private final UseCaseProvidesModule module;

  /**
   * Only this repository type separates the factory from its movie counterpart.
   */
  private final Provider<TvSeriesRepository> repositoryProvider;

  public UseCaseProvidesModule_BindDownloadTvSeriesCategoriesUseCaseFactory(UseCaseProvidesModule module, Provider<TvSeriesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadVodCategoriesUseCase get() {
    // Nothing is cached, so two calls give two use case objects.
    return bindDownloadTvSeriesCategoriesUseCase(module, repositoryProvider.get());
  }

  public static UseCaseProvidesModule_BindDownloadTvSeriesCategoriesUseCaseFactory create(UseCaseProvidesModule module, Provider<TvSeriesRepository> repositoryProvider) {
    return new UseCaseProvidesModule_BindDownloadTvSeriesCategoriesUseCaseFactory(module, repositoryProvider);
  }

  public static DownloadVodCategoriesUseCase bindDownloadTvSeriesCategoriesUseCase(UseCaseProvidesModule instance, TvSeriesRepository repository) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindDownloadTvSeriesCategoriesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
