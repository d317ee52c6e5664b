/*
 * Fills the injected members of BaseGuideFragment: first the dagger.android injector used by
 * DaggerFragment, then the channel-order use case. Each member comes from a fresh get() on its
 * Provider, so the binding's scope decides whether instances are shared.
 */
package com.selsatia.golive.fragment.live;

import com.selsatia.golive.domain.usecase.SaveNewChannelOrder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseGuideFragment_MembersInjector implements MembersInjector<BaseGuideFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SaveNewChannelOrder> saveNewChannelOrderProvider;

  public BaseGuideFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SaveNewChannelOrder> saveNewChannelOrderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.saveNewChannelOrderProvider = saveNewChannelOrderProvider;
  }

  public static MembersInjector<BaseGuideFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SaveNewChannelOrder> saveNewChannelOrderProvider) {
    return new BaseGuideFragment_MembersInjector(androidInjectorProvider, saveNewChannelOrderProvider);
  }

  /**
   * Base-class members are set before this class's own field, following the class hierarchy.
   */
  @Override
  public void injectMembers(BaseGuideFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSaveNewChannelOrder(instance, saveNewChannelOrderProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the package-private field
   * directly, which needs this class to be in the same package.
   */
  public static void injectSaveNewChannelOrder(BaseGuideFragment instance, SaveNewChannelOrder saveNewChannelOrder) {
    instance.saveNewChannelOrder = saveNewChannelOrder;
  }
}
