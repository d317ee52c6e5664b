/*
 * Builds ClearCacheVodServiceImpl instances for Dagger from a MovieRepository provider. get() asks
 * the provider for a repository on each call and passes it to newInstance, so the factory caches
 * nothing. create wraps a provider in a new factory, and newInstance builds directly from a
 * repository already at hand.
 */
package com.selsatia.golive.domain.service.impl;

import com.selsatia.golive.domain.repository.vod.MovieRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearCacheVodServiceImpl_Factory implements Factory<ClearCacheVodServiceImpl> {
  private final Provider<MovieRepository> vodRepositoryProvider;

  public ClearCacheVodServiceImpl_Factory(Provider<MovieRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public ClearCacheVodServiceImpl get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static ClearCacheVodServiceImpl_Factory create(
      Provider<MovieRepository> vodRepositoryProvider) {
    return new ClearCacheVodServiceImpl_Factory(vodRepositoryProvider);
  }

  public static ClearCacheVodServiceImpl newInstance(MovieRepository vodRepository) {
    return new ClearCacheVodServiceImpl(vodRepository);
  }
}
