/*
 * Fills a SearchFragment's injected fields from two providers. injectMembers first sets the
 * Android injector through the DaggerFragment members injector, then sets the presenter. Each call
 * asks both providers for a value again, so whether fragments share a presenter depends on how
 * those providers are scoped.
 */
package com.selsatia.golive.fragment.search;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SearchContract.Presenter> presenterProvider;

  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchContract.Presenter> presenterProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The base DaggerFragment field is set before the fragment's own field, so the injector is in
    // place before the presenter.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static so it can set the presenter on a fragment without going through the providers.
   */
  public static void injectPresenter(SearchFragment instance, SearchContract.Presenter presenter) {
    // The field is assigned directly, so presenter must stay visible to this package in
    // SearchFragment.
    instance.presenter = presenter;
  }
}
