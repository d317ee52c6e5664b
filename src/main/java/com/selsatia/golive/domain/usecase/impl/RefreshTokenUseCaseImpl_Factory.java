/*
 * Supplies RefreshTokenUseCaseImpl to Dagger from four providers: the VOD cache-clearing service,
 * the auth repository, the features service and the channel download service. create stores the
 * providers in a new factory. get() pulls one value from each provider per request, and
 * newInstance hands those values to the constructor. All three methods take the dependencies in
 * the same order.
 */
package com.selsatia.golive.domain.usecase.impl;

import com.selsatia.golive.domain.repository.AuthRepository;
import com.selsatia.golive.domain.service.ClearCacheVodService;
import com.selsatia.golive.domain.service.DownloadChannelsService;
import com.selsatia.golive.domain.service.GetFeaturesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenUseCaseImpl_Factory implements Factory<RefreshTokenUseCaseImpl> {
  /**
   * There is one provider per constructor argument. Each is kept for the factory's lifetime and
   * queried only inside get().
   */
  private final Provider<ClearCacheVodService> clearCacheVodServiceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GetFeaturesService> getFeaturesServiceProvider;

  private final Provider<DownloadChannelsService> downloadChannelsServiceProvider;

  public RefreshTokenUseCaseImpl_Factory(
      Provider<ClearCacheVodService> clearCacheVodServiceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetFeaturesService> getFeaturesServiceProvider,
      Provider<DownloadChannelsService> downloadChannelsServiceProvider) {
    this.clearCacheVodServiceProvider = clearCacheVodServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.getFeaturesServiceProvider = getFeaturesServiceProvider;
    this.downloadChannelsServiceProvider = downloadChannelsServiceProvider;
  }

  @Override
  public RefreshTokenUseCaseImpl get() {
    // Each provider is called once per get(), in constructor order. The returned use case
    // therefore receives whatever instances the providers give out at that moment, since this
    // factory holds no cached values.
    return newInstance(
        clearCacheVodServiceProvider.get(),
        authRepositoryProvider.get(),
        getFeaturesServiceProvider.get(),
        downloadChannelsServiceProvider.get());
  }

  public static RefreshTokenUseCaseImpl_Factory create(
      Provider<ClearCacheVodService> clearCacheVodServiceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetFeaturesService> getFeaturesServiceProvider,
      Provider<DownloadChannelsService> downloadChannelsServiceProvider) {
    return new RefreshTokenUseCaseImpl_Factory(
        clearCacheVodServiceProvider,
        authRepositoryProvider,
        getFeaturesServiceProvider,
        downloadChannelsServiceProvider);
  }

  public static RefreshTokenUseCaseImpl newInstance(
      ClearCacheVodService clearCacheVodService,
      AuthRepository authRepository,
      GetFeaturesService getFeaturesService,
      DownloadChannelsService downloadChannelsService) {
    // The arguments are passed in the same order as the parameters of this method. Code that
    // already has all four dependencies can build the use case here without a factory.
    return new RefreshTokenUseCaseImpl(
        clearCacheVodService, authRepository, getFeaturesService, downloadChannelsService);
  }
}
