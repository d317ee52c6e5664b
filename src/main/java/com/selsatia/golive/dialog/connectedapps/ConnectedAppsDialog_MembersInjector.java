/*
 * Sets the two @Inject fields of ConnectedAppsDialog from providers. injectMembers asks each
 * provider on every call and writes the results by direct assignment, so those fields must stay
 * non-private and in this package. The static inject methods set one field at a time, and create
 * builds the injector from the two providers.
 */
package com.selsatia.golive.dialog.connectedapps;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConnectedAppsDialog_MembersInjector implements MembersInjector<ConnectedAppsDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectedAppsContract.Presenter> presenterProvider;

  public ConnectedAppsDialog_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ConnectedAppsContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectedAppsDialog> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ConnectedAppsContract.Presenter> presenterProvider) {
    return new ConnectedAppsDialog_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConnectedAppsDialog instance) {
    // The injector field is written before the presenter; if the presenter provider throws, the
    // injector is already set and the presenter is not.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAndroidInjector(ConnectedAppsDialog instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPresenter(ConnectedAppsDialog instance, ConnectedAppsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
