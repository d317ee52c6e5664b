/*
 * Supplies the "Movie" DownloadCategoryVodsUseCase by resolving MovieRepository from its provider
 * and passing it to bindDownloadMovieCategoryUseCase, which wraps it in
 * DownloadCategoryVodsUseCaseImpl. It differs from the movie categories factory, which returns
 * DownloadVodCategoriesUseCase instead.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.repository.vod.MovieRepository;
import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseProvidesModule_BindDownloadMovieCategoryUseCaseFactory implements Factory<DownloadCategoryVodsUseCase> {
  private final UseCaseProvidesModule module;

  private final Provider<MovieRepository> repositoryProvider;

  public UseCaseProvidesModule_BindDownloadMovieCategoryUseCaseFactory(UseCaseProvidesModule module, Provider<MovieRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadCategoryVodsUseCase get() {
    // Each call resolves the repository again and builds a separate use case.
    return bindDownloadMovieCategoryUseCase(module, repositoryProvider.get());
  }

  public static UseCaseProvidesModule_BindDownloadMovieCategoryUseCaseFactory create(UseCaseProvidesModule module, Provider<MovieRepository> repositoryProvider) {
    return new UseCaseProvidesModule_BindDownloadMovieCategoryUseCaseFactory(module, repositoryProvider);
  }

  public static DownloadCategoryVodsUseCase bindDownloadMovieCategoryUseCase(UseCaseProvidesModule instance, MovieRepository repository) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindDownloadMovieCategoryUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
