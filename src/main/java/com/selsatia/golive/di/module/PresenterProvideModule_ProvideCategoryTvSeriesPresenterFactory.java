/*
 * Builds a CategoryVodsPresenter for TV series by taking a view and a DownloadCategoryVodsUseCase
 * from their providers and passing them to
 * PresenterProvideModule.provideCategoryTvSeriesPresenter. It takes the same dependency types as
 * the category-movies factory; only the module method called differs. Construction stores
 * references, and each get call resolves fresh values from the providers.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.usecase.DownloadCategoryVodsUseCase;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsContract;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryVodsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProvideModule_ProvideCategoryTvSeriesPresenterFactory implements Factory<CategoryVodsPresenter> {
  private final PresenterProvideModule module;

  private final Provider<CategoryVodsContract.View> viewProvider;

  private final Provider<DownloadCategoryVodsUseCase> useCaseProvider;

  public PresenterProvideModule_ProvideCategoryTvSeriesPresenterFactory(
      PresenterProvideModule module,
      Provider<CategoryVodsContract.View> viewProvider,
      Provider<DownloadCategoryVodsUseCase> useCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CategoryVodsPresenter get() {
    // Each call resolves the view and use case again; the presenter is not cached here.
    return provideCategoryTvSeriesPresenter(module, viewProvider.get(), useCaseProvider.get());
  }

  public static PresenterProvideModule_ProvideCategoryTvSeriesPresenterFactory create(
      PresenterProvideModule module,
      Provider<CategoryVodsContract.View> viewProvider,
      Provider<DownloadCategoryVodsUseCase> useCaseProvider) {
    return new PresenterProvideModule_ProvideCategoryTvSeriesPresenterFactory(module, viewProvider, useCaseProvider);
  }

  public static CategoryVodsPresenter provideCategoryTvSeriesPresenter(
      PresenterProvideModule instance, CategoryVodsContract.View view, DownloadCategoryVodsUseCase dcvuc) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCategoryTvSeriesPresenter(view, dcvuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
