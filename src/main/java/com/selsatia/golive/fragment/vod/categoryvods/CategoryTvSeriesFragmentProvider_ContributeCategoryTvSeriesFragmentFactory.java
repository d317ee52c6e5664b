/*
 * Registers CategoryTvSeriesFragment with the Android injector map. The fragment's class key maps
 * to the factory of a subcomponent that installs ViewModule and PresenterProvideModule and injects
 * the fragment's members. The private constructor keeps this abstract module from being
 * instantiated.
 */
package com.selsatia.golive.fragment.vod.categoryvods;

import com.selsatia.golive.di.module.PresenterProvideModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory.CategoryTvSeriesFragmentSubcomponent.class)
public abstract class CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory {
  private CategoryTvSeriesFragmentProvider_ContributeCategoryTvSeriesFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryTvSeriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryTvSeriesFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {ViewModule.class, PresenterProvideModule.class})
  public interface CategoryTvSeriesFragmentSubcomponent extends AndroidInjector<CategoryTvSeriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryTvSeriesFragment> {}
  }
}
