/*
 * Fills the dependency fields of a BaseContentActivity. The constructor keeps one Provider for
 * each dependency, and injectMembers takes a value from each provider and writes it into the
 * activity. The Android injector goes in through DaggerAppCompatActivity's injector. The four use
 * cases go in through the static inject methods here, which subclass injectors such as
 * GuideActivity's also call to fill these inherited fields. Because the fields are assigned
 * directly from this class, they must stay visible within the package.
 */
package com.selsatia.golive;

import com.selsatia.golive.domain.usecase.CheckAppVersionUseCase;
import com.selsatia.golive.domain.usecase.GetChannelsUseCase;
import com.selsatia.golive.domain.usecase.GetPreviewUseCase;
import com.selsatia.golive.domain.usecase.GetThumbUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseContentActivity_MembersInjector implements MembersInjector<BaseContentActivity> {
  /**
   * Supplies the injector that DaggerAppCompatActivity uses for its fragments and other Android
   * members.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  private final Provider<GetChannelsUseCase> getChannelsUseCaseProvider;

  private final Provider<GetPreviewUseCase> getPreviewUseCaseProvider;

  private final Provider<GetThumbUseCase> getThumbUseCaseProvider;

  public BaseContentActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider, Provider<GetChannelsUseCase> getChannelsUseCaseProvider, Provider<GetPreviewUseCase> getPreviewUseCaseProvider, Provider<GetThumbUseCase> getThumbUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.checkAppVersionUseCaseProvider = checkAppVersionUseCaseProvider;
    this.getChannelsUseCaseProvider = getChannelsUseCaseProvider;
    this.getPreviewUseCaseProvider = getPreviewUseCaseProvider;
    this.getThumbUseCaseProvider = getThumbUseCaseProvider;
  }

  /**
   * Static factory that returns a new injector, typed as MembersInjector; its argument order
   * matches the constructor's.
   */
  public static MembersInjector<BaseContentActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<CheckAppVersionUseCase> checkAppVersionUseCaseProvider, Provider<GetChannelsUseCase> getChannelsUseCaseProvider, Provider<GetPreviewUseCase> getPreviewUseCaseProvider, Provider<GetThumbUseCase> getThumbUseCaseProvider) {
    return new BaseContentActivity_MembersInjector(androidInjectorProvider, checkAppVersionUseCaseProvider, getChannelsUseCaseProvider, getPreviewUseCaseProvider, getThumbUseCaseProvider);
  }

  /**
   * Each call asks every provider again, so whether the activity receives a new object or a shared
   * one depends on how that provider is bound. The superclass's field is filled first.
   */
  @Override
  public void injectMembers(BaseContentActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCheckAppVersionUseCase(instance, checkAppVersionUseCaseProvider.get());
    injectGetChannelsUseCase(instance, getChannelsUseCaseProvider.get());
    injectGetPreviewUseCase(instance, getPreviewUseCaseProvider.get());
    injectGetThumbUseCase(instance, getThumbUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectCheckAppVersionUseCase(BaseContentActivity instance, CheckAppVersionUseCase checkAppVersionUseCase) {
    instance.checkAppVersionUseCase = checkAppVersionUseCase;
  }

  public static void injectGetChannelsUseCase(BaseContentActivity instance, GetChannelsUseCase getChannelsUseCase) {
    instance.getChannelsUseCase = getChannelsUseCase;
  }

  public static void injectGetPreviewUseCase(BaseContentActivity instance, GetPreviewUseCase getPreviewUseCase) {
    instance.getPreviewUseCase = getPreviewUseCase;
  }

  public static void injectGetThumbUseCase(BaseContentActivity instance, GetThumbUseCase getThumbUseCase) {
    instance.getThumbUseCase = getThumbUseCase;
  }
}
