/*
 * Builds a CategoryVodsPresenter on request by taking a view and a DownloadCategoryVodsUseCase
 * from their providers and passing both to PresenterProvideModule.provideCategoryMoviesPresenter.
 * The constructor and create only store the module and providers; nothing is resolved until get
 * runs, and every get asks the providers again, so whether the view or use case is shared depends
 * on how those providers are scoped.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsContract;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProvideModule_ProvideCategoryMoviesPresenterFactory implements Factory<CategoryVodsPresenter> {
  private final PresenterProvideModule module;

  private final Provider<CategoryVodsContract.View> viewProvider;

  private final Provider<DownloadCategoryVodsUseCase> useCaseProvider;

  public PresenterProvideModule_ProvideCategoryMoviesPresenterFactory(
      PresenterProvideModule module,
      Provider<CategoryVodsContract.View> viewProvider,
      Provider<DownloadCategoryVodsUseCase> useCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CategoryVodsPresenter get() {
    // The view provider is asked first, then the use case provider, before the module method runs.
    return provideCategoryMoviesPresenter(module, viewProvider.get(), useCaseProvider.get());
  }

  public static PresenterProvideModule_ProvideCategoryMoviesPresenterFactory create(
      PresenterProvideModule module,
      Provider<CategoryVodsContract.View> viewProvider,
      Provider<DownloadCategoryVodsUseCase> useCaseProvider) {
    return new PresenterProvideModule_ProvideCategoryMoviesPresenterFactory(module, viewProvider, useCaseProvider);
  }

  public static CategoryVodsPresenter provideCategoryMoviesPresenter(
      PresenterProvideModule instance, CategoryVodsContract.View view, DownloadCategoryVodsUseCase dcvuc) {
    // A null presenter from the module method makes checkNotNull throw a NullPointerException with
    // this message instead of injecting null.
    return Preconditions.checkNotNull(instance.provideCategoryMoviesPresenter(view, dcvuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
