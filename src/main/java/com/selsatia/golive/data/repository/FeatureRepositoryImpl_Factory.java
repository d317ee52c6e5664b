/*
 * Dagger Factory for FeatureRepositoryImpl, which is constructed from a MainApi; the provider is
 * stored and queried only when get() runs.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureRepositoryImpl_Factory implements Factory<FeatureRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  public FeatureRepositoryImpl_Factory(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  /**
   * Each call fetches MainApi afresh and constructs a new FeatureRepositoryImpl.
   */
  @Override
  public FeatureRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  public static FeatureRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider) {
    return new FeatureRepositoryImpl_Factory(mainApiProvider);
  }

  public static FeatureRepositoryImpl newInstance(MainApi mainApi) {
    return new FeatureRepositoryImpl(mainApi);
  }
}
