/*
 * Registers TvSeriesCategoryListFragment with the Android injector map. The fragment's class key
 * maps to the factory of a subcomponent that installs ViewModule and PresenterProvideModule and
 * injects the fragment's members. The private constructor keeps this abstract module from being
 * instantiated.
 */
package com.selsatia.golive.fragment.vod.categorylist;

import com.selsatia.golive.di.module.PresenterProvideModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TvSeriesCategoryListFragmentProvider_ContributeTvSeriesCategoryListFragmentFactory.TvSeriesCategoryListFragmentSubcomponent.class)
public abstract class TvSeriesCategoryListFragmentProvider_ContributeTvSeriesCategoryListFragmentFactory {
  private TvSeriesCategoryListFragmentProvider_ContributeTvSeriesCategoryListFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(TvSeriesCategoryListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvSeriesCategoryListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {ViewModule.class, PresenterProvideModule.class})
  public interface TvSeriesCategoryListFragmentSubcomponent extends AndroidInjector<TvSeriesCategoryListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TvSeriesCategoryListFragment> {}
  }
}
