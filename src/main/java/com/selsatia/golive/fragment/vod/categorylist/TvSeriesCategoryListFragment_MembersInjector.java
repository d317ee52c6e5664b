/*
 * Fills in a TvSeriesCategoryListFragment's injected fields. injectMembers first sets the injector
 * that the DaggerFragment base uses, then assigns the category list presenter to
 * tvSeriesPresenter, asking both providers again on every call. The static injectTvSeriesPresenter
 * writes the field directly from this class, so the field must stay visible to this package.
 */
package com.selsatia.golive.fragment.vod.categorylist;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TvSeriesCategoryListFragment_MembersInjector implements MembersInjector<TvSeriesCategoryListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VodCategoryListPresenter> tvSeriesPresenterProvider;

  public TvSeriesCategoryListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VodCategoryListPresenter> tvSeriesPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.tvSeriesPresenterProvider = tvSeriesPresenterProvider;
  }

  public static MembersInjector<TvSeriesCategoryListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VodCategoryListPresenter> tvSeriesPresenterProvider) {
    return new TvSeriesCategoryListFragment_MembersInjector(androidInjectorProvider, tvSeriesPresenterProvider);
  }

  @Override
  public void injectMembers(TvSeriesCategoryListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTvSeriesPresenter(instance, tvSeriesPresenterProvider.get());
  }

  public static void injectTvSeriesPresenter(TvSeriesCategoryListFragment instance, VodCategoryListPresenter tvSeriesPresenter) {
    // The field is written with no check, so the fragment holds whatever the provider returned.
    instance.tvSeriesPresenter = tvSeriesPresenter;
  }
}
