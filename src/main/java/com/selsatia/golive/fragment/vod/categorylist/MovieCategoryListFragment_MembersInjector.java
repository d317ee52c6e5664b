/*
 * Fills in a MovieCategoryListFragment's injected fields. injectMembers first sets the injector
 * that the DaggerFragment base uses, then assigns the category list presenter to moviePresenter,
 * asking both providers again on every call. The static injectMoviePresenter writes the field
 * directly from this class, so the field must stay visible to this package.
 */
package com.selsatia.golive.fragment.vod.categorylist;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MovieCategoryListFragment_MembersInjector implements MembersInjector<MovieCategoryListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VodCategoryListPresenter> moviePresenterProvider;

  public MovieCategoryListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VodCategoryListPresenter> moviePresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.moviePresenterProvider = moviePresenterProvider;
  }

  public static MembersInjector<MovieCategoryListFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<VodCategoryListPresenter> moviePresenterProvider) {
    return new MovieCategoryListFragment_MembersInjector(androidInjectorProvider, moviePresenterProvider);
  }

  @Override
  public void injectMembers(MovieCategoryListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMoviePresenter(instance, moviePresenterProvider.get());
  }

  public static void injectMoviePresenter(MovieCategoryListFragment instance, VodCategoryListPresenter moviePresenter) {
    // The field is written with no check, so the fragment holds whatever the provider returned.
    instance.moviePresenter = moviePresenter;
  }
}
