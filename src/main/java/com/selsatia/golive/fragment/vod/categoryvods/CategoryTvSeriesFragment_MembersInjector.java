/*
 * Fills in a CategoryTvSeriesFragment's injected fields. injectMembers first sets the injector
 * that the DaggerFragment base uses, then assigns the category items presenter to seriesPresenter,
 * asking both providers again on every call. The static injectSeriesPresenter writes the field
 * directly from this class, so the field must stay visible to this package.
 */
package com.selsatia.golive.fragment.vod.categoryvods;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CategoryTvSeriesFragment_MembersInjector implements MembersInjector<CategoryTvSeriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryVodsPresenter> seriesPresenterProvider;

  public CategoryTvSeriesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CategoryVodsPresenter> seriesPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.seriesPresenterProvider = seriesPresenterProvider;
  }

  public static MembersInjector<CategoryTvSeriesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CategoryVodsPresenter> seriesPresenterProvider) {
    return new CategoryTvSeriesFragment_MembersInjector(androidInjectorProvider, seriesPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryTvSeriesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSeriesPresenter(instance, seriesPresenterProvider.get());
  }

  public static void injectSeriesPresenter(CategoryTvSeriesFragment instance, CategoryVodsPresenter seriesPresenter) {
    // The field is written with no check, so the fragment holds whatever the provider returned.
    instance.seriesPresenter = seriesPresenter;
  }
}
