/*
 * Dagger Factory for EpgRepositoryImpl, keeping five providers in constructor order: MainApi,
 * Cache, DbEpgHelper, Settings and Context. Nothing is fetched until get().
 */
package com.selsatia.golive.data.repository;

import android.content.Context;
import com.selsatia.golive.data.Cache;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.data.db.epg.DbEpgHelper;
import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgRepositoryImpl_Factory implements Factory<EpgRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<DbEpgHelper> dbEpgHelperProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  public EpgRepositoryImpl_Factory(Provider<MainApi> mainApiProvider, Provider<Cache> cacheProvider, Provider<DbEpgHelper> dbEpgHelperProvider, Provider<Settings> settingsProvider, Provider<Context> contextProvider) {
    this.mainApiProvider = mainApiProvider;
    this.cacheProvider = cacheProvider;
    this.dbEpgHelperProvider = dbEpgHelperProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks each provider for a value on every call, so each get() constructs a new
   * EpgRepositoryImpl, which looks up its channel_order preferences at that point.
   */
  @Override
  public EpgRepositoryImpl get() {
    return newInstance(mainApiProvider.get(), cacheProvider.get(), dbEpgHelperProvider.get(), settingsProvider.get(), contextProvider.get());
  }

  /**
   * Static way to build the factory from the five providers.
   */
  public static EpgRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider, Provider<Cache> cacheProvider, Provider<DbEpgHelper> dbEpgHelperProvider, Provider<Settings> settingsProvider, Provider<Context> contextProvider) {
    return new EpgRepositoryImpl_Factory(mainApiProvider, cacheProvider, dbEpgHelperProvider, settingsProvider, contextProvider);
  }

  /**
   * Builds the repository from ready values; argument order must match the constructor's.
   */
  public static EpgRepositoryImpl newInstance(MainApi mainApi, Cache cache, DbEpgHelper dbEpgHelper, Settings settings, Context context) {
    return new EpgRepositoryImpl(mainApi, cache, dbEpgHelper, settings, context);
  }
}
