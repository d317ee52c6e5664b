/*
 * Supplies SettingsRepositoryImpl to the dependency graph from providers of MainApi, Settings and
 * Context. Each get reads the three providers afresh and passes the values, in constructor order,
 * to newInstance, which builds a new repository every time.
 */
package com.selsatia.golive.data.repository;

import android.content.Context;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get is called.
   */
  public SettingsRepositoryImpl_Factory(Provider<MainApi> mainApiProvider, Provider<Settings> settingsProvider, Provider<Context> contextProvider) {
    this.mainApiProvider = mainApiProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), settingsProvider.get(), contextProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider, Provider<Settings> settingsProvider, Provider<Context> contextProvider) {
    return new SettingsRepositoryImpl_Factory(mainApiProvider, settingsProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static SettingsRepositoryImpl newInstance(MainApi mainApi, Settings settings, Context context) {
    return new SettingsRepositoryImpl(mainApi, settings, context);
  }
}
