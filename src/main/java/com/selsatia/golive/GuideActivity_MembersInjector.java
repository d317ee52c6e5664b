/*
 * Fills the injected fields of a GuideActivity. It holds one Provider for each of seven
 * dependencies, and injectMembers takes a value from each and assigns it. The Android injector and
 * the four fields declared in BaseContentActivity are set through the superclass injectors' static
 * methods, so each of those fields is written by a single method. Only the EPG and logout use
 * cases are set by methods in this class. Fields are filled from the top class down to
 * GuideActivity.
 */
package com.selsatia.golive;

import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase;
import com.selsatia.golive.domain.usecase.GetChannelsUseCase;
import com.selsatia.golive.domain.usecase.GetEpgUseCase;
import com.selsatia.golive.domain.usecase.GetPreviewUseCase;
import com.selsatia.golive.domain.usecase.GetThumbUseCase;
import com.selsatia.golive.domain.usecase.LogoutUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  /**
   * The first five providers are the same as BaseContentActivity_MembersInjector's; the last two
   * are for GuideActivity's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  private final Provider<GetChannelsUseCase> getChannelsUseCaseProvider;

  private final Provider<GetPreviewUseCase> getPreviewUseCaseProvider;

  private final Provider<GetThumbUseCase> getThumbUseCaseProvider;

  private final Provider<GetEpgUseCase> getEpgUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public GuideActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider, Provider<GetChannelsUseCase> getChannelsUseCaseProvider, Provider<GetPreviewUseCase> getPreviewUseCaseProvider, Provider<GetThumbUseCase> getThumbUseCaseProvider, Provider<GetEpgUseCase> getEpgUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
    this.getChannelsUseCaseProvider = getChannelsUseCaseProvider;
    this.getPreviewUseCaseProvider = getPreviewUseCaseProvider;
    this.getThumbUseCaseProvider = getThumbUseCaseProvider;
    this.getEpgUseCaseProvider = getEpgUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Static factory that returns a new injector, typed as MembersInjector; its argument order must
   * match the constructor's.
   */
  public static MembersInjector<GuideActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider, Provider<GetChannelsUseCase> getChannelsUseCaseProvider, Provider<GetPreviewUseCase> getPreviewUseCaseProvider, Provider<GetThumbUseCase> getThumbUseCaseProvider, Provider<GetEpgUseCase> getEpgUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new GuideActivity_MembersInjector(androidInjectorProvider, checkAppVersionUseCaseProvider, getChannelsUseCaseProvider, getPreviewUseCaseProvider, getThumbUseCaseProvider, getEpgUseCaseProvider, logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseContentActivity_MembersInjector.injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseProvider.get());
    BaseContentActivity_MembersInjector.injectGetChannelsUseCase(instance, getChannelsUseCaseProvider.get());
    BaseContentActivity_MembersInjector.injectGetPreviewUseCase(instance, getPreviewUseCaseProvider.get());
    BaseContentActivity_MembersInjector.injectGetThumbUseCase(instance, getThumbUseCaseProvider.get());
    injectGetEpgUseCase(instance, getEpgUseCaseProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  /**
   * Direct field writes, which work because GuideActivity's fields are visible within the package.
   */
  public static void injectGetEpgUseCase(GuideActivity instance, GetEpgUseCase getEpgUseCase) {
    instance.getEpgUseCase = getEpgUseCase;
  }

  public static void injectLogoutUseCase(GuideActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
