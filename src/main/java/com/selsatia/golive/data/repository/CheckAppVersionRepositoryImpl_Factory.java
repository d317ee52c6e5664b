/*
 * Dagger Factory for CheckAppVersionRepositoryImpl; it stores the MainApi provider and asks it for
 * a value only when a repository is requested.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAppVersionRepositoryImpl_Factory implements Factory<CheckAppVersionRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  public CheckAppVersionRepositoryImpl_Factory(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  /**
   * Each call fetches MainApi from the provider and constructs a new repository.
   */
  @Override
  public CheckAppVersionRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  public static CheckAppVersionRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider) {
    return new CheckAppVersionRepositoryImpl_Factory(mainApiProvider);
  }

  /**
   * Builds the repository from a ready MainApi, without the provider.
   */
  public static CheckAppVersionRepositoryImpl newInstance(MainApi mainApi) {
    return new CheckAppVersionRepositoryImpl(mainApi);
  }
}
