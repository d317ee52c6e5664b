/*
 * Supplies the Settings binding: get takes a Context from its provider and calls
 * DataModule.provideSettings through the static provideSettings helper.
 */
package com.selsatia.golive.di.module;

import android.content.Context;
import com.selsatia.golive.data.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSettingsFactory implements Factory<Settings> {
  private final DataModule module;

  /**
   * Read at each get, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideSettingsFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(module, contextProvider.get());
  }

  public static DataModule_ProvideSettingsFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideSettingsFactory(module, contextProvider);
  }

  public static Settings provideSettings(DataModule instance, Context context) {
    // checkNotNull throws NullPointerException with this text if provideSettings returns null.
    return Preconditions.checkNotNull(instance.provideSettings(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
