/*
 * Supplies the "Movie" DownloadVodCategoriesUseCase. Each get resolves a MovieRepository from its
 * provider and calls the module's bindDownloadMovieCategoriesUseCase, which builds
 * DownloadVodCategoriesUseCaseImpl around it. The repository is looked up on every call, so each
 * use case wraps whatever MovieRepository the graph supplies at that moment.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.repository.vod.MovieRepository;
import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseProvidesModule_BindDownloadMovieCategoriesUseCaseFactory implements Factory<DownloadVodCategoriesUseCase> {
  private final UseCaseProvidesModule module;

  private final Provider<MovieRepository> repositoryProvider;

  public UseCaseProvidesModule_BindDownloadMovieCategoriesUseCaseFactory(UseCaseProvidesModule module, Provider<MovieRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadVodCategoriesUseCase get() {
    // A new use case is made per call; nothing here caches it.
    return bindDownloadMovieCategoriesUseCase(module, repositoryProvider.get());
  }

  public static UseCaseProvidesModule_BindDownloadMovieCategoriesUseCaseFactory create(UseCaseProvidesModule module, Provider<MovieRepository> repositoryProvider) {
    return new UseCaseProvidesModule_BindDownloadMovieCategoriesUseCaseFactory(module, repositoryProvider);
  }

  public static DownloadVodCategoriesUseCase bindDownloadMovieCategoriesUseCase(UseCaseProvidesModule instance, MovieRepository repository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.bindDownloadMovieCategoriesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
