/*
 * Supplies MainApi by delegating each get to the static provideMainApi, which calls the module
 * method. This factory keeps no instance of its own between calls.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvideMainApiFactory implements Factory<MainApi> {
  private final RemoteModule module;

  public RemoteModule_ProvideMainApiFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public MainApi get() {
    return provideMainApi(module);
  }

  public static RemoteModule_ProvideMainApiFactory create(RemoteModule module) {
    return new RemoteModule_ProvideMainApiFactory(module);
  }

  public static MainApi provideMainApi(RemoteModule instance) {
    // A null MainApi from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
