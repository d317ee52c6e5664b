/*
 * Dagger Factory for DeviceRepositoryImpl, holding a MainApi provider and a SecureStorage provider
 * and querying them only in get().
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public DeviceRepositoryImpl_Factory(Provider<MainApi> mainApiProvider, Provider<SecureStorage> secureStorageProvider) {
    this.mainApiProvider = mainApiProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  /**
   * Fetches both values on each call and passes them in constructor order, mainApi then
   * secureStorage, so every get() builds a new repository.
   */
  @Override
  public DeviceRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), secureStorageProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider, Provider<SecureStorage> secureStorageProvider) {
    return new DeviceRepositoryImpl_Factory(mainApiProvider, secureStorageProvider);
  }

  /**
   * Builds the repository directly from ready values.
   */
  public static DeviceRepositoryImpl newInstance(MainApi mainApi, SecureStorage secureStorage) {
    return new DeviceRepositoryImpl(mainApi, secureStorage);
  }
}
