/*
 * Supplies AuthApi by calling RemoteModule.provideAuthApi on each get. The factory adds no
 * caching, so a single shared instance relies on the graph's singleton scope.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.data.remote.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final RemoteModule module;

  public RemoteModule_ProvideAuthApiFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module);
  }

  public static RemoteModule_ProvideAuthApiFactory create(RemoteModule module) {
    return new RemoteModule_ProvideAuthApiFactory(module);
  }

  public static AuthApi provideAuthApi(RemoteModule instance) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAuthApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
