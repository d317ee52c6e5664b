/*
 * Lets dagger-android inject ChangePasswordFragment by binding this subcomponent's factory into
 * the injector map under that class key. DispatchingAndroidInjector looks up that map when the
 * fragment attaches. The subcomponent provides the contract's presenter and view from
 * PresenterBindModule and ViewModule.
 */
package com.selsatia.golive.fragment.settings.changepassword;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangePasswordFragmentProvider_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class ChangePasswordFragmentProvider_ContributeChangePasswordFragment {
  /**
   * Never instantiated; the module exists only for its annotations.
   */
  private ChangePasswordFragmentProvider_ContributeChangePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {PresenterBindModule.class, ViewModule.class})
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
