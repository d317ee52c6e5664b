/*
 * Supplies SearchRepositoryImpl to the dependency graph from providers of MainApi, Cache and
 * Context. create only wraps the providers. get resolves all three, in that order, on each call
 * and hands them to newInstance.
 */
package com.selsatia.golive.data.repository;

import android.content.Context;
import com.selsatia.golive.data.Cache;
import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Context> contextProvider;

  public SearchRepositoryImpl_Factory(Provider<MainApi> mainApiProvider, Provider<Cache> cacheProvider, Provider<Context> contextProvider) {
    this.mainApiProvider = mainApiProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Every call builds a new SearchRepositoryImpl, so reusing one instance depends on the caller
    // keeping the result.
    return newInstance(mainApiProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider, Provider<Cache> cacheProvider, Provider<Context> contextProvider) {
    return new SearchRepositoryImpl_Factory(mainApiProvider, cacheProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the three objects build the repository without going through
   * providers.
   */
  public static SearchRepositoryImpl newInstance(MainApi mainApi, Cache cache, Context context) {
    return new SearchRepositoryImpl(mainApi, cache, context);
  }
}
