/*
 * Registers a Dagger subcomponent that injects MovieItemInfoFragment, building its graph from
 * PresenterBindModule and ViewModule. The binding at the end puts that subcomponent's factory into
 * the multibound map keyed by fragment class. A DispatchingAndroidInjector looks the factory up in
 * that map when the fragment asks to be injected.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment.MovieItemInfoFragmentSubcomponent.class)
public abstract class MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment {
	private MovieItemInfoFragmentProvider_ContributeMovieItemInfoFragment() {}

	@Subcomponent(modules = { PresenterBindModule.class, ViewModule.class })
	public interface MovieItemInfoFragmentSubcomponent extends AndroidInjector<MovieItemInfoFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<MovieItemInfoFragment> {}
	}

	/**
	 * Places the factory under the MovieItemInfoFragment.class key; without this entry the
	 * dispatcher has nothing to find for that fragment.
	 */
	@Binds
	@IntoMap
	@ClassKey(MovieItemInfoFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MovieItemInfoFragmentSubcomponent.Factory factory);
}
