/*
 * Builds SearchPresenter instances for the dependency graph. get takes a view and a
 * ServerSearchRequestUseCase from its two providers and passes them to newInstance, which calls
 * the injected constructor. Every call to get creates a new presenter, so any sharing of a single
 * instance depends on scoping applied outside this factory.
 */
package com.selsatia.golive.fragment.search;

import com.selsatia.golive.domain.usecase.ServerSearchRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchContract.View> mvpViewProvider;

  private final Provider<ServerSearchRequestUseCase> serverSearchRequestUseCaseProvider;

  public SearchPresenter_Factory(Provider<SearchContract.View> mvpViewProvider,
      Provider<ServerSearchRequestUseCase> serverSearchRequestUseCaseProvider) {
    this.mvpViewProvider = mvpViewProvider;
    this.serverSearchRequestUseCaseProvider = serverSearchRequestUseCaseProvider;
  }

  @Override
  public SearchPresenter get() {
    // Both providers are read on every call, in the order of the constructor's arguments.
    return newInstance(mvpViewProvider.get(), serverSearchRequestUseCaseProvider.get());
  }

  /**
   * A static entry point equal to the constructor, for callers that hold only the two providers.
   */
  public static SearchPresenter_Factory create(Provider<SearchContract.View> mvpViewProvider,
      Provider<ServerSearchRequestUseCase> serverSearchRequestUseCaseProvider) {
    return new SearchPresenter_Factory(mvpViewProvider, serverSearchRequestUseCaseProvider);
  }

  /** Proxies {@link SearchPresenter#SearchPresenter(SearchContract.View, ServerSearchRequestUseCase)}. */
  public static SearchPresenter newInstance(SearchContract.View mvpView,
      ServerSearchRequestUseCase serverSearchRequestUseCase) {
    return new SearchPresenter(mvpView, serverSearchRequestUseCase);
  }
}
