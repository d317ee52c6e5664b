/*
 * Supplies DbD2gHelper by passing a freshly resolved Context to DataModule.provideDbD2gHelper on
 * each get. The static provideDbD2gHelper is the shared path for get and for direct callers.
 */
package com.selsatia.golive.di.module;

import android.content.Context;
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDbD2gHelperFactory implements Factory<DbD2gHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDbD2gHelperFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbD2gHelper get() {
    return provideDbD2gHelper(module, contextProvider.get());
  }

  public static DataModule_ProvideDbD2gHelperFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDbD2gHelperFactory(module, contextProvider);
  }

  public static DbD2gHelper provideDbD2gHelper(DataModule instance, Context context) {
    // A null from the module is turned into a NullPointerException carrying this message, so the
    // binding never yields null.
    return Preconditions.checkNotNull(instance.provideDbD2gHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
