/*
 * Fills the injectable fields of a MovieItemInfoFragment from two providers: the dispatching
 * injector held by the DaggerFragment base class, and the presenter. Both providers are read on
 * each injectMembers call, so every injection receives whatever instances the providers return at
 * that moment.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MovieItemInfoFragment_MembersInjector implements MembersInjector<MovieItemInfoFragment> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
	private final Provider<MovieItemInfoContract.Presenter> presenterProvider;

	public MovieItemInfoFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MovieItemInfoContract.Presenter> presenterProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MovieItemInfoFragment> create(
			Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MovieItemInfoContract.Presenter> presenterProvider) {
		return new MovieItemInfoFragment_MembersInjector(androidInjectorProvider, presenterProvider);
	}

	@Override
	public void injectMembers(MovieItemInfoFragment instance) {
		// The base-class field is filled first, through DaggerFragment's own injector helper, and
		// then the subclass's presenter field.
		DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Assigns the package-visible presenter field directly, so this class must stay in the
	 * fragment's package.
	 */
	public static void injectPresenter(MovieItemInfoFragment instance, MovieItemInfoContract.Presenter presenter) {
		instance.presenter = presenter;
	}
}
