package com.selsatia.golive.fragment.settings.changelanguage;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment.ChangeLanguageFragmentSubcomponent.class)
public abstract class ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment {
  private ChangeLanguageFragmentProvider_ContributeChangeLanguageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeLanguageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeLanguageFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {PresenterBindModule.class, ViewModule.class})
  public interface ChangeLanguageFragmentSubcomponent extends AndroidInjector<ChangeLanguageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeLanguageFragment> {}
  }
}
