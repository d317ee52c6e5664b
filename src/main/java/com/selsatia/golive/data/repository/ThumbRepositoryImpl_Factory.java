/*
 * Supplies ThumbRepositoryImpl from one MainApi provider. get reads the provider on each call, and
 * newInstance builds a new repository from the result.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbRepositoryImpl_Factory implements Factory<ThumbRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  public ThumbRepositoryImpl_Factory(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  @Override
  public ThumbRepositoryImpl get() {
    // Nothing is cached here, so two calls give two repositories, which may still share one
    // MainApi if the graph scopes it.
    return newInstance(mainApiProvider.get());
  }

  public static ThumbRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider) {
    return new ThumbRepositoryImpl_Factory(mainApiProvider);
  }

  public static ThumbRepositoryImpl newInstance(MainApi mainApi) {
    return new ThumbRepositoryImpl(mainApi);
  }
}
