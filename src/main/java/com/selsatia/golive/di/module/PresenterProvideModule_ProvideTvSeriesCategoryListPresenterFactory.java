/*
 * Builds a VodCategoryListPresenter for the TV series category list by taking a
 * VodCategoryListContract.View and a DownloadVodCategoriesUseCase from their providers and passing
 * them to PresenterProvideModule.provideTvSeriesCategoryListPresenter. It uses the same dependency
 * types as the movie category list factory; only the module method called differs. Construction
 * just stores references, and each get resolves the providers anew.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.domain.usecase.DownloadVodCategoriesUseCase;
import com.selsatia.golive.fragment.vod.categorylist.VodCategoryListContract;
import com.selsatia.golive.fragment.vod.categorylist.VodCategoryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProvideModule_ProvideTvSeriesCategoryListPresenterFactory implements Factory<VodCategoryListPresenter> {
  private final PresenterProvideModule module;

  private final Provider<VodCategoryListContract.View> viewProvider;

  private final Provider<DownloadVodCategoriesUseCase> useCaseProvider;

  public PresenterProvideModule_ProvideTvSeriesCategoryListPresenterFactory(
      PresenterProvideModule module,
      Provider<VodCategoryListContract.View> viewProvider,
      Provider<DownloadVodCategoriesUseCase> useCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public VodCategoryListPresenter get() {
    // The presenter is rebuilt on every call; the view and use case come from whatever their
    // providers return at that moment.
    return provideTvSeriesCategoryListPresenter(module, viewProvider.get(), useCaseProvider.get());
  }

  public static PresenterProvideModule_ProvideTvSeriesCategoryListPresenterFactory create(
      PresenterProvideModule module,
      Provider<VodCategoryListContract.View> viewProvider,
      Provider<DownloadVodCategoriesUseCase> useCaseProvider) {
    return new PresenterProvideModule_ProvideTvSeriesCategoryListPresenterFactory(module, viewProvider, useCaseProvider);
  }

  public static VodCategoryListPresenter provideTvSeriesCategoryListPresenter(
      PresenterProvideModule instance, VodCategoryListContract.View view, DownloadVodCategoriesUseCase dvcuc) {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideTvSeriesCategoryListPresenter(view, dvcuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
