/*
 * Builds TvGuidePresenter instances for the dependency graph. The constructor stores one Provider
 * for the view and one for each of the two EPG use cases. Each get() asks all three providers
 * again, in argument order, and passes the results to newInstance, which calls the presenter
 * constructor. Whether the view and use cases are shared between presenters therefore depends on
 * the providers' scopes. create() is a static route to the constructor, and newInstance serves
 * callers that already hold the three arguments.
 */
package com.selsatia.golive.fragment.tvguide;

import com.selsatia.golive.domain.usecase.GetEpgEventUseCase;
import com.selsatia.golive.domain.usecase.GetEpgUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvGuidePresenter_Factory implements Factory<TvGuidePresenter> {
  private final Provider<TvGuideContract.View> viewProvider;

  private final Provider<GetEpgUseCase> getEpgUseCaseProvider;

  private final Provider<GetEpgEventUseCase> getEpgEventUseCaseProvider;

  public TvGuidePresenter_Factory(Provider<TvGuideContract.View> viewProvider, Provider<GetEpgUseCase> getEpgUseCaseProvider, Provider<GetEpgEventUseCase> getEpgEventUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.getEpgUseCaseProvider = getEpgUseCaseProvider;
    this.getEpgEventUseCaseProvider = getEpgEventUseCaseProvider;
  }

  @Override
  public TvGuidePresenter get() {
    // If a provider throws, construction stops before any presenter exists, and the providers
    // after it in the argument list are never asked.
    return newInstance(viewProvider.get(), getEpgUseCaseProvider.get(), getEpgEventUseCaseProvider.get());
  }

  public static TvGuidePresenter_Factory create(Provider<TvGuideContract.View> viewProvider, Provider<GetEpgUseCase> getEpgUseCaseProvider, Provider<GetEpgEventUseCase> getEpgEventUseCaseProvider) {
    return new TvGuidePresenter_Factory(viewProvider, getEpgUseCaseProvider, getEpgEventUseCaseProvider);
  }

  public static TvGuidePresenter newInstance(TvGuideContract.View view, GetEpgUseCase getEpgUseCase, GetEpgEventUseCase getEpgEventUseCase) {
    return new TvGuidePresenter(view, getEpgUseCase, getEpgEventUseCase);
  }
}
