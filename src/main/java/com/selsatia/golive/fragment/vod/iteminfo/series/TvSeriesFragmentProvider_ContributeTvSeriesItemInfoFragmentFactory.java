/*
 * Registers a Dagger subcomponent for TvSeriesFragment, built from ViewModule and
 * PresenterProvideModule, and adds its factory to the class-keyed injector map. This subcomponent
 * fills the fragment's @Inject use-case fields when DaggerFragment injects it.
 */
package com.selsatia.golive.fragment.vod.iteminfo.series;

import com.selsatia.golive.di.module.PresenterProvideModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory.TvSeriesFragmentSubcomponent.class)
public abstract class TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory {
    private TvSeriesFragmentProvider_ContributeTvSeriesItemInfoFragmentFactory() {}

    @Subcomponent(modules = { ViewModule.class, PresenterProvideModule.class })
    public interface TvSeriesFragmentSubcomponent extends AndroidInjector<TvSeriesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TvSeriesFragment> {}
    }

    /**
     * The key must be exactly TvSeriesFragment.class, because the dispatcher looks entries up by
     * the class of the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(TvSeriesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvSeriesFragmentSubcomponent.Factory factory);
}
