/*
 * Dagger Factory for AuthRepositoryImpl, holding one Provider per constructor parameter: AuthApi,
 * SecureStorage, Settings, Cache and ZoomThumbsCache. Providers are only stored here and queried
 * in get(), so building the factory builds no dependency.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.Cache;
import com.selsatia.golive.data.SecureStorage;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.ZoomThumbsCache;
import com.selsatia.golive.data.remote.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<ZoomThumbsCache> zoomThumbsCacheProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApi> authApiProvider, Provider<SecureStorage> secureStorageProvider, Provider<Settings> settingsProvider, Provider<Cache> cacheProvider, Provider<ZoomThumbsCache> zoomThumbsCacheProvider) {
    this.authApiProvider = authApiProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.zoomThumbsCacheProvider = zoomThumbsCacheProvider;
  }

  /**
   * Each call asks all five providers for a value and passes them in constructor order, so each
   * get() returns a new AuthRepositoryImpl.
   */
  @Override
  public AuthRepositoryImpl get() {
    return newInstance(authApiProvider.get(), secureStorageProvider.get(), settingsProvider.get(), cacheProvider.get(), zoomThumbsCacheProvider.get());
  }

  /**
   * Static way to build the factory from the same five providers.
   */
  public static AuthRepositoryImpl_Factory create(Provider<AuthApi> authApiProvider, Provider<SecureStorage> secureStorageProvider, Provider<Settings> settingsProvider, Provider<Cache> cacheProvider, Provider<ZoomThumbsCache> zoomThumbsCacheProvider) {
    return new AuthRepositoryImpl_Factory(authApiProvider, secureStorageProvider, settingsProvider, cacheProvider, zoomThumbsCacheProvider);
  }

  /**
   * Builds the repository from ready values; the argument order must match the constructor's.
   */
  public static AuthRepositoryImpl newInstance(AuthApi authApi, SecureStorage secureStorage, Settings settings, Cache cache, ZoomThumbsCache zoomThumbsCache) {
    return new AuthRepositoryImpl(authApi, secureStorage, settings, cache, zoomThumbsCache);
  }
}
