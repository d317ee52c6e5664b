/*
 * Dagger factory for TvSeriesRepositoryImpl. Each get() asks the MainApi provider for an instance
 * and passes it to newInstance, so every call builds a new repository and nothing is cached here.
 * create only wraps a provider, while newInstance builds the repository directly from a MainApi.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvSeriesRepositoryImpl_Factory implements Factory<TvSeriesRepositoryImpl> {
  private final Provider<MainApi> mainServiceProvider;

  public TvSeriesRepositoryImpl_Factory(Provider<MainApi> mainServiceProvider) {
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public TvSeriesRepositoryImpl get() {
    return newInstance(mainServiceProvider.get());
  }

  public static TvSeriesRepositoryImpl_Factory create(Provider<MainApi> mainServiceProvider) {
    return new TvSeriesRepositoryImpl_Factory(mainServiceProvider);
  }

  public static TvSeriesRepositoryImpl newInstance(MainApi mainApi) {
    return new TvSeriesRepositoryImpl(mainApi);
  }
}
