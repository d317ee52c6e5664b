/*
 * Dagger Factory for FirebaseRepositoryImpl; it stores the MainApi provider and queries it only
 * when get() runs.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRepositoryImpl_Factory implements Factory<FirebaseRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  public FirebaseRepositoryImpl_Factory(Provider<MainApi> mainApiProvider) {
    this.mainApiProvider = mainApiProvider;
  }

  /**
   * Each call fetches MainApi and constructs a new FirebaseRepositoryImpl.
   */
  @Override
  public FirebaseRepositoryImpl get() {
    return newInstance(mainApiProvider.get());
  }

  public static FirebaseRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider) {
    return new FirebaseRepositoryImpl_Factory(mainApiProvider);
  }

  public static FirebaseRepositoryImpl newInstance(MainApi mainApi) {
    return new FirebaseRepositoryImpl(mainApi);
  }
}
