/*
 * Dagger module that lets AndroidSupportInjection find an injector for ConnectedAppsDialog. It
 * declares a subcomponent for the dialog and binds that subcomponent's factory into a map keyed by
 * class, which DispatchingAndroidInjector searches by the runtime class of the object it injects.
 */
package com.selsatia.golive.dialog.connectedapps;

import com.selsatia.golive.di.module.PresenterBindModule;
import com.selsatia.golive.di.module.ViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConnectedAppsDialogProvider_ContributeConnectedAppsDialog.ConnectedAppsDialogSubcomponent.class)
public abstract class ConnectedAppsDialogProvider_ContributeConnectedAppsDialog {
  private ConnectedAppsDialogProvider_ContributeConnectedAppsDialog() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectedAppsDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectedAppsDialogSubcomponent.Factory builder);

  /**
   * The dialog's bindings come from ViewModule and PresenterBindModule, plus whatever the parent
   * component provides.
   */
  @Subcomponent(modules = {ViewModule.class, PresenterBindModule.class})
  public interface ConnectedAppsDialogSubcomponent extends AndroidInjector<ConnectedAppsDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectedAppsDialog> {}
  }
}
