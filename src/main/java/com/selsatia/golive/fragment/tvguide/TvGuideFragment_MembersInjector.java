/*
 * Sets a TvGuideFragment's injected fields, the Android injector of its DaggerFragment base and
 * its presenter, fetching each from a provider at the moment injectMembers runs.
 */
package com.selsatia.golive.fragment.tvguide;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TvGuideFragment_MembersInjector implements MembersInjector<TvGuideFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TvGuideContract.Presenter> presenterProvider;

  /**
   * Holds providers, not values, so each injection asks them again.
   */
  public TvGuideFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<TvGuideContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TvGuideFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<TvGuideContract.Presenter> presenterProvider) {
    return new TvGuideFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TvGuideFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on a fragment directly without providers; it writes the
   * field the fragment's onViewCreated and listeners read.
   */
  public static void injectPresenter(TvGuideFragment instance, TvGuideContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
