/*
 * Fills in a CategoryMoviesFragment's injected fields. injectMembers first sets the injector that
 * the DaggerFragment base uses, then assigns the category items presenter to moviesPresenter,
 * asking both providers again on every call. The static injectMoviesPresenter writes the field
 * directly from this class, so the field must stay visible to this package.
 */
package com.selsatia.golive.fragment.vod.categoryvods;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CategoryMoviesFragment_MembersInjector implements MembersInjector<CategoryMoviesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryVodsPresenter> moviesPresenterProvider;

  public CategoryMoviesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CategoryVodsPresenter> moviesPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.moviesPresenterProvider = moviesPresenterProvider;
  }

  public static MembersInjector<CategoryMoviesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CategoryVodsPresenter> moviesPresenterProvider) {
    return new CategoryMoviesFragment_MembersInjector(androidInjectorProvider, moviesPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryMoviesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMoviesPresenter(instance, moviesPresenterProvider.get());
  }

  public static void injectMoviesPresenter(CategoryMoviesFragment instance, CategoryVodsPresenter moviesPresenter) {
    // The field is written with no check, so the fragment holds whatever the provider returned.
    instance.moviesPresenter = moviesPresenter;
  }
}
