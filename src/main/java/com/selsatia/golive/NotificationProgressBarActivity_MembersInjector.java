/*
 * Injects a NotificationProgressBarActivity: first the Android injector through
 * DaggerAppCompatActivity's injector, then the start-play presenter from its provider. Each
 * injectMembers call takes new values from both providers.
 */
package com.selsatia.golive;

import com.selsatia.golive.activity.startplay.StartPlayContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationProgressBarActivity_MembersInjector implements MembersInjector<NotificationProgressBarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Whatever this provider returns is passed on, with no null check.
   */
  private final Provider<StartPlayContract.Presenter> presenterProvider;

  public NotificationProgressBarActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<StartPlayContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationProgressBarActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<StartPlayContract.Presenter> presenterProvider) {
    return new NotificationProgressBarActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationProgressBarActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is visible within the package, so it is assigned directly.
   */
  public static void injectPresenter(NotificationProgressBarActivity instance, StartPlayContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
