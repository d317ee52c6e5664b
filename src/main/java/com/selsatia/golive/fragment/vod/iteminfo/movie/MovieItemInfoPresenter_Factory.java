/*
 * Builds MovieItemInfoPresenter instances for Dagger from three providers: the MVP view, the
 * online movie-details use case and the offline one. get() pulls a value from each provider and
 * hands all three to newInstance. newInstance calls the presenter constructor in that fixed
 * argument order. create is the static entry point that wraps the providers.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie;

import com.selsatia.golive.domain.usecase.GetMovieDetailsOfflineUseCase;
import com.selsatia.golive.domain.usecase.GetMovieDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieItemInfoPresenter_Factory implements Factory<MovieItemInfoPresenter> {
	private final Provider<MovieItemInfoContract.View> mvpViewProvider;
	private final Provider<GetMovieDetailsUseCase> getMovieDetailsUseCaseProvider;
	private final Provider<GetMovieDetailsOfflineUseCase> getMovieDetailsOfflineUseCaseProvider;

	public MovieItemInfoPresenter_Factory(
			Provider<MovieItemInfoContract.View> mvpViewProvider, Provider<GetMovieDetailsUseCase> getMovieDetailsUseCaseProvider, Provider<GetMovieDetailsOfflineUseCase> getMovieDetailsOfflineUseCaseProvider) {
		this.mvpViewProvider = mvpViewProvider;
		this.getMovieDetailsUseCaseProvider = getMovieDetailsUseCaseProvider;
		this.getMovieDetailsOfflineUseCaseProvider = getMovieDetailsOfflineUseCaseProvider;
	}

	/**
	 * Nothing is cached here: each call asks all three providers again and constructs a new
	 * presenter, so any scoping depends on how the providers themselves are bound.
	 */
	@Override
	public MovieItemInfoPresenter get() {
		return newInstance(mvpViewProvider.get(), getMovieDetailsUseCaseProvider.get(), getMovieDetailsOfflineUseCaseProvider.get());
	}

	public static MovieItemInfoPresenter_Factory create(
			Provider<MovieItemInfoContract.View> mvpViewProvider, Provider<GetMovieDetailsUseCase> getMovieDetailsUseCaseProvider, Provider<GetMovieDetailsOfflineUseCase> getMovieDetailsOfflineUseCaseProvider) {
		return new MovieItemInfoPresenter_Factory(mvpViewProvider, getMovieDetailsUseCaseProvider, getMovieDetailsOfflineUseCaseProvider);
	}

	/**
	 * Needs no providers, so a presenter can be built directly from dependencies that are already
	 * resolved.
	 */
	public static MovieItemInfoPresenter newInstance(MovieItemInfoContract.View mvpView,
			GetMovieDetailsUseCase getMovieDetailsUseCase, GetMovieDetailsOfflineUseCase getMovieDetailsOfflineUseCase) {
		return new MovieItemInfoPresenter(mvpView, getMovieDetailsUseCase, getMovieDetailsOfflineUseCase);
	}
}
