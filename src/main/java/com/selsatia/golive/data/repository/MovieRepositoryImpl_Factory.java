/*
 * Supplies MovieRepositoryImpl to the dependency graph from three providers: MainApi, DbVodHelper
 * and DbD2gHelper. The graph gets the factory through create. Each get then reads every provider
 * once and passes the values to newInstance, which calls the constructor, so every call yields a
 * new repository.
 */
package com.selsatia.golive.data.repository;

import com.selsatia.golive.data.db.vod.offline.DbD2gHelper;
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper;
import com.selsatia.golive.data.remote.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieRepositoryImpl_Factory implements Factory<MovieRepositoryImpl> {
  /**
   * Providers are held instead of values, so dependencies are resolved at each get and not when
   * the factory is built.
   */
  private final Provider<MainApi> mainApiProvider;

  private final Provider<DbVodHelper> dbVodHelperProvider;

  private final Provider<DbD2gHelper> dbD2gHelperProvider;

  public MovieRepositoryImpl_Factory(Provider<MainApi> mainApiProvider, Provider<DbVodHelper> dbVodHelperProvider, Provider<DbD2gHelper> dbD2gHelperProvider) {
    this.mainApiProvider = mainApiProvider;
    this.dbVodHelperProvider = dbVodHelperProvider;
    this.dbD2gHelperProvider = dbD2gHelperProvider;
  }

  @Override
  public MovieRepositoryImpl get() {
    // Arguments follow the constructor's order: MainApi, then DbVodHelper, then DbD2gHelper.
    return newInstance(mainApiProvider.get(), dbVodHelperProvider.get(), dbD2gHelperProvider.get());
  }

  public static MovieRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider, Provider<DbVodHelper> dbVodHelperProvider, Provider<DbD2gHelper> dbD2gHelperProvider) {
    return new MovieRepositoryImpl_Factory(mainApiProvider, dbVodHelperProvider, dbD2gHelperProvider);
  }

  public static MovieRepositoryImpl newInstance(MainApi mainApi, DbVodHelper dbVodHelper, DbD2gHelper dbD2gHelper) {
    return new MovieRepositoryImpl(mainApi, dbVodHelper, dbD2gHelper);
  }
}
