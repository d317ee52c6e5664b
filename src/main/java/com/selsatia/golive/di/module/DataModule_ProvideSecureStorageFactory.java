/*
 * Supplies SecureStorage by handing a Context from its provider to
 * DataModule.provideSecureStorage. Each get repeats the lookup and the module call. The static
 * provideSecureStorage also serves callers that hold the module and Context themselves.
 */
package com.selsatia.golive.di.module;

import android.content.Context;
import com.selsatia.golive.data.SecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSecureStorageFactory implements Factory<SecureStorage> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideSecureStorageFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureStorage get() {
    return provideSecureStorage(module, contextProvider.get());
  }

  public static DataModule_ProvideSecureStorageFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideSecureStorageFactory(module, contextProvider);
  }

  public static SecureStorage provideSecureStorage(DataModule instance, Context context) {
    // A null result becomes a NullPointerException with this message instead of reaching the
    // injected class.
    return Preconditions.checkNotNull(instance.provideSecureStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
