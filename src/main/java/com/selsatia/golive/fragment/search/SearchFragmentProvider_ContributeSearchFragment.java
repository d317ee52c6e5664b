/*
 * Registers SearchFragment for Dagger Android injection. The module binds a subcomponent factory
 * into the map keyed by SearchFragment's class, so a dispatching injector can find that key and
 * build a subcomponent with the presenter and view bindings to inject the fragment.
 */
package com.selsatia.golive.fragment.search;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchFragmentProvider_ContributeSearchFragment.SearchFragmentSubcomponent.class)
public abstract class SearchFragmentProvider_ContributeSearchFragment {

  /**
   * The private constructor keeps the class from being instantiated, since it only holds abstract
   * binding declarations.
   */
  private SearchFragmentProvider_ContributeSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {PresenterBindModule.class, ViewModule.class})
  public interface SearchFragmentSubcomponent
      extends AndroidInjector<SearchFragment> {
    // Dagger implements this factory, and the map entry above exposes it as a plain
    // AndroidInjector.Factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
