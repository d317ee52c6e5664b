/*
 * Registers TabletGuideFragment with dagger.android. The subcomponent factory is bound into the
 * injector map under the fragment's class, so the dispatching injector can inject each new
 * TabletGuideFragment instance.
 */
package com.selsatia.golive.fragment.live;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TabletGuideFragmentProvider_ContributeTabletGuideFragment.TabletGuideFragmentSubcomponent.class)
public abstract class TabletGuideFragmentProvider_ContributeTabletGuideFragment {
  /**
   * The module is never instantiated; only its bindings are read.
   */
  private TabletGuideFragmentProvider_ContributeTabletGuideFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TabletGuideFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletGuideFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TabletGuideFragmentSubcomponent extends AndroidInjector<TabletGuideFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TabletGuideFragment> {}
  }
}
