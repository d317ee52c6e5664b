/*
 * Supplies DbEpgHelper to the graph: get reads the Context provider and delegates to the static
 * provideDbEpgHelper, which calls the module method of the same name.
 */
package com.selsatia.golive.di.module;

import android.content.Context;
import com.selsatia.golive.data.db.epg.DbEpgHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDbEpgHelperFactory implements Factory<DbEpgHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDbEpgHelperFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbEpgHelper get() {
    // Whether repeated calls share one helper depends on what DataModule.provideDbEpgHelper
    // returns; this factory adds no caching.
    return provideDbEpgHelper(module, contextProvider.get());
  }

  public static DataModule_ProvideDbEpgHelperFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDbEpgHelperFactory(module, contextProvider);
  }

  public static DbEpgHelper provideDbEpgHelper(DataModule instance, Context context) {
    // Throws NullPointerException rather than return null.
    return Preconditions.checkNotNull(instance.provideDbEpgHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
