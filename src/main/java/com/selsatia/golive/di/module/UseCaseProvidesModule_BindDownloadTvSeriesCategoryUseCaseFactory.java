/*
 * Supplies the "TvSeries" DownloadCategoryVodsUseCase by resolving a TvSeriesRepository and
 * passing it through the static bindDownloadTvSeriesCategoryUseCase to the module method, which
 * builds DownloadCategoryVodsUseCaseImpl. The static method also lets callers that hold the module
 * and repository skip the provider.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.repository.vod.TvSeriesRepository;
import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseProvidesModule_BindDownloadTvSeriesCategoryUseCaseFactory implements Factory<DownloadCategoryVodsUseCase> {
  private final UseCaseProvidesModule module;

  private final Provider<TvSeriesRepository> repositoryProvider;

  public UseCaseProvidesModule_BindDownloadTvSeriesCategoryUseCaseFactory(UseCaseProvidesModule module, Provider<TvSeriesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadCategoryVodsUseCase get() {
    // Resolves the repository on every call, so each use case gets the TvSeriesRepository the
    // graph supplies at that time.
    return bindDownloadTvSeriesCategoryUseCase(module, repositoryProvider.get());
  }

  public static UseCaseProvidesModule_BindDownloadTvSeriesCategoryUseCaseFactory create(UseCaseProvidesModule module, Provider<TvSeriesRepository> repositoryProvider) {
    return new UseCaseProvidesModule_BindDownloadTvSeriesCategoryUseCaseFactory(module, repositoryProvider);
  }

  public static DownloadCategoryVodsUseCase bindDownloadTvSeriesCategoryUseCase(UseCaseProvidesModule instance, TvSeriesRepository repository) {
    // Throws NullPointerException with this message rather than return null.
    return Preconditions.checkNotNull(instance.bindDownloadTvSeriesCategoryUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
