/*
 * Fills a TvSeriesFragment's injected fields from three providers: the Android injector that
 * DaggerFragment needs, and the series-info and episodes use cases. The constructor and create
 * only store the providers, so nothing is fetched until injectMembers runs. That method asks each
 * provider once per call, so whether instances are shared depends on how the providers are scoped.
 * The two static inject methods each write a single field directly.
 */
package com.selsatia.golive.fragment.vod.iteminfo.series;

import com.selsatia.golive.domain.usecase.GetTvSeriesEpisodesUseCase;
import com.selsatia.golive.domain.usecase.GetTvSeriesInfoUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TvSeriesFragment_MembersInjector implements MembersInjector<TvSeriesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetTvSeriesInfoUseCase> getTvSeriesInfoUseCaseProvider;

  private final Provider<GetTvSeriesEpisodesUseCase> getTvSeriesEpisodesUseCaseProvider;

  public TvSeriesFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetTvSeriesInfoUseCase> getTvSeriesInfoUseCaseProvider, Provider<GetTvSeriesEpisodesUseCase> getTvSeriesEpisodesUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getTvSeriesInfoUseCaseProvider = getTvSeriesInfoUseCaseProvider;
    this.getTvSeriesEpisodesUseCaseProvider = getTvSeriesEpisodesUseCaseProvider;
  }

  public static MembersInjector<TvSeriesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetTvSeriesInfoUseCase> getTvSeriesInfoUseCaseProvider, Provider<GetTvSeriesEpisodesUseCase> getTvSeriesEpisodesUseCaseProvider) {
    return new TvSeriesFragment_MembersInjector(androidInjectorProvider, getTvSeriesInfoUseCaseProvider, getTvSeriesEpisodesUseCaseProvider);
  }

  @Override
  public void injectMembers(TvSeriesFragment instance) {
    // The base class's field is filled first, through DaggerFragment's own injector, and then this
    // class's two fields. Each get() happens here, at injection time.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGetTvSeriesInfoUseCase(instance, getTvSeriesInfoUseCaseProvider.get());
    injectGetTvSeriesEpisodesUseCase(instance, getTvSeriesEpisodesUseCaseProvider.get());
  }

  public static void injectGetTvSeriesInfoUseCase(TvSeriesFragment instance, GetTvSeriesInfoUseCase getTvSeriesInfoUseCase) {
    // A direct field write, so the field on TvSeriesFragment cannot be private.
    instance.getTvSeriesInfoUseCase = getTvSeriesInfoUseCase;
  }

  public static void injectGetTvSeriesEpisodesUseCase(TvSeriesFragment instance, GetTvSeriesEpisodesUseCase getTvSeriesEpisodesUseCase) {
    instance.getTvSeriesEpisodesUseCase = getTvSeriesEpisodesUseCase;
  }
}
