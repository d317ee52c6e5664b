/*
 * Supplies SendAnonymousStatisticsUseCaseImpl to Dagger, built around a SettingsRepository. The
 * factory keeps one provider, and get() queries it on each call before passing the repository to
 * newInstance. Whether the repository is shared therefore depends on that provider's binding.
 * create and newInstance let other code build a factory or an instance without calling this
 * constructor.
 */
package com.selsatia.golive.domain.usecase.impl;

import com.selsatia.golive.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAnonymousStatisticsUseCaseImpl_Factory
    implements Factory<SendAnonymousStatisticsUseCaseImpl> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SendAnonymousStatisticsUseCaseImpl_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SendAnonymousStatisticsUseCaseImpl get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static SendAnonymousStatisticsUseCaseImpl_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SendAnonymousStatisticsUseCaseImpl_Factory(settingsRepositoryProvider);
  }

  public static SendAnonymousStatisticsUseCaseImpl newInstance(
      SettingsRepository settingsRepository) {
    return new SendAnonymousStatisticsUseCaseImpl(settingsRepository);
  }
}
