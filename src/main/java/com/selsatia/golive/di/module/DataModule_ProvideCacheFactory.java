/*
 * Supplies the Cache binding by calling DataModule.provideCache with a Context from its provider;
 * get resolves the Context again on every call.
 */
package com.selsatia.golive.di.module;

import android.content.Context;
import com.selsatia.golive.data.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCacheFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideCacheFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  public static DataModule_ProvideCacheFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(DataModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null Cache fails here instead of at its first use.
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
