/*
 * Supplies ZoomThumbsCache by calling DataModule.provideZoomThumbsCache, which takes no arguments,
 * so this factory holds only the module.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.data.ZoomThumbsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideZoomThumbsCacheFactory implements Factory<ZoomThumbsCache> {
  private final DataModule module;

  public DataModule_ProvideZoomThumbsCacheFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ZoomThumbsCache get() {
    return provideZoomThumbsCache(module);
  }

  public static DataModule_ProvideZoomThumbsCacheFactory create(DataModule module) {
    return new DataModule_ProvideZoomThumbsCacheFactory(module);
  }

  public static ZoomThumbsCache provideZoomThumbsCache(DataModule instance) {
    // A null cache is rejected with a NullPointerException carrying this message; every get makes
    // a fresh module call.
    return Preconditions.checkNotNull(instance.provideZoomThumbsCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
