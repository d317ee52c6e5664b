/*
 * Supplies DbVodHelper by resolving the Context provider and calling DataModule.provideDbVodHelper
 * with it. The module instance is fixed at construction, while the Context is looked up on every
 * get.
 */
package com.selsatia.golive.di.module;

import android.content.Context;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDbVodHelperFactory implements Factory<DbVodHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDbVodHelperFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbVodHelper get() {
    return provideDbVodHelper(module, contextProvider.get());
  }

  public static DataModule_ProvideDbVodHelperFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDbVodHelperFactory(module, contextProvider);
  }

  public static DbVodHelper provideDbVodHelper(DataModule instance, Context context) {
    // Rejects a null helper with a NullPointerException carrying this message, so the failure
    // surfaces at injection time.
    return Preconditions.checkNotNull(instance.provideDbVodHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
