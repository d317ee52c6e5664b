/*
 * Supplies a StartPlayContract.Presenter by drawing a view, a GetChannelEpgUseCase and a
 * GetEpgEventUseCase from three providers and passing them to
 * PresenterProvideModule.provideStartPlayerLoginActivityPresenter. The constructor and create only
 * store the module and providers; resolution happens in get, which asks every provider each time
 * it runs. The static method is the shared path that rejects a null result.
 */
package com.selsatia.golive.di.module;

import com.selsatia.golive.activity.startplay.StartPlayContract;
import com.selsatia.golive.domain.usecase.GetChannelEpgUseCase;
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProvideModule_ProvideStartPlayerLoginActivityPresenterFactory implements Factory<StartPlayContract.Presenter> {
  private final PresenterProvideModule module;

  private final Provider<StartPlayContract.View> viewProvider;

  private final Provider<GetChannelEpgUseCase> getChannelEpgUseCaseProvider;

  private final Provider<GetEpgEventUseCase> getEpgEventUseCaseProvider;

  public PresenterProvideModule_ProvideStartPlayerLoginActivityPresenterFactory(
      PresenterProvideModule module,
      Provider<StartPlayContract.View> viewProvider,
      Provider<GetChannelEpgUseCase> getChannelEpgUseCaseProvider,
      Provider<GetEpgEventUseCase> getEpgEventUseCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getChannelEpgUseCaseProvider = getChannelEpgUseCaseProvider;
    this.getEpgEventUseCaseProvider = getEpgEventUseCaseProvider;
  }

  @Override
  public StartPlayContract.Presenter get() {
    // The providers are queried in argument order: view, channel EPG use case, then EPG event use
    // case.
    return provideStartPlayerLoginActivityPresenter(module, viewProvider.get(), getChannelEpgUseCaseProvider.get(), getEpgEventUseCaseProvider.get());
  }

  public static PresenterProvideModule_ProvideStartPlayerLoginActivityPresenterFactory create(
      PresenterProvideModule module,
      Provider<StartPlayContract.View> viewProvider,
      Provider<GetChannelEpgUseCase> getChannelEpgUseCaseProvider,
      Provider<GetEpgEventUseCase> getEpgEventUseCaseProvider) {
    return new PresenterProvideModule_ProvideStartPlayerLoginActivityPresenterFactory(module, viewProvider, getChannelEpgUseCaseProvider, getEpgEventUseCaseProvider);
  }

  public static StartPlayContract.Presenter provideStartPlayerLoginActivityPresenter(
      PresenterProvideModule instance, StartPlayContract.View view, GetChannelEpgUseCase gceuc, GetEpgEventUseCase geeuc) {
    // A null from the module method causes checkNotNull to throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideStartPlayerLoginActivityPresenter(view, gceuc, geeuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
