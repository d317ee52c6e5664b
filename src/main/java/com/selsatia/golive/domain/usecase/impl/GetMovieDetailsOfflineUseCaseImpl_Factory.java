/*
 * Supplies GetMovieDetailsOfflineUseCaseImpl to Dagger, built on a MovieRepository taken from the
 * held provider. create wraps a provider in a new factory. get() then asks that provider once per
 * request and hands the result to newInstance. Callers that already hold a repository can call
 * newInstance directly.
 */
package com.selsatia.golive.domain.usecase.impl;

import com.selsatia.golive.domain.repository.vod.MovieRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMovieDetailsOfflineUseCaseImpl_Factory
    implements Factory<GetMovieDetailsOfflineUseCaseImpl> {
  private final Provider<MovieRepository> moviesRepositoryProvider;

  public GetMovieDetailsOfflineUseCaseImpl_Factory(
      Provider<MovieRepository> moviesRepositoryProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
  }

  @Override
  public GetMovieDetailsOfflineUseCaseImpl get() {
    return newInstance(moviesRepositoryProvider.get());
  }

  public static GetMovieDetailsOfflineUseCaseImpl_Factory create(
      Provider<MovieRepository> moviesRepositoryProvider) {
    return new GetMovieDetailsOfflineUseCaseImpl_Factory(moviesRepositoryProvider);
  }

  public static GetMovieDetailsOfflineUseCaseImpl newInstance(
      MovieRepository moviesRepository) {
    return new GetMovieDetailsOfflineUseCaseImpl(moviesRepository);
  }
}
