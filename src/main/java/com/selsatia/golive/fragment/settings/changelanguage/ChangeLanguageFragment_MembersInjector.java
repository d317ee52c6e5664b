package com.selsatia.golive.fragment.settings.changelanguage;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangeLanguageFragment_MembersInjector implements MembersInjector<ChangeLanguageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ChangeLanguageContract.Presenter> presenterProvider;

  public ChangeLanguageFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ChangeLanguageContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeLanguageFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ChangeLanguageContract.Presenter> presenterProvider) {
    return new ChangeLanguageFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangeLanguageFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeLanguageFragment instance, ChangeLanguageContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
