/*
 * Lets Dagger's Android injection build a TvGuideFragmentSubcomponent, from ViewModule and
 * PresenterBindModule, whenever a TvGuideFragment is injected; the subcomponent's factory is bound
 * into the injector-factory map keyed by the fragment's class.
 */
package com.selsatia.golive.fragment.tvguide;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TvGuideFragmentProvider_ContributeTvGuideFragment.TvGuideFragmentSubcomponent.class)
public abstract class TvGuideFragmentProvider_ContributeTvGuideFragment {
  /**
   * Not instantiable; only its annotations and abstract binding are read.
   */
  private TvGuideFragmentProvider_ContributeTvGuideFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TvGuideFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TvGuideFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {ViewModule.class, PresenterBindModule.class})
  public interface TvGuideFragmentSubcomponent extends AndroidInjector<TvGuideFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TvGuideFragment> {}
  }
}
