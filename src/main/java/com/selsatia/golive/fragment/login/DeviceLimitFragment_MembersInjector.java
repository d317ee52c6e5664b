/*
 * Fills DeviceLimitFragment's @Inject fields from Dagger providers. injectMembers works from the
 * class hierarchy downwards: first the DaggerFragment androidInjector, then BaseLoginFragment's
 * FCM-topics use case, then the fragment's own four use cases. Each provider's get() is called
 * once per injected instance, so whether instances are shared depends on how each provider is
 * scoped. The static inject methods assign the fields directly, which works only because the
 * fragment's fields are package-private and this class is in the same package.
 */
package com.selsatia.golive.fragment.login;

import com.selsatia.golive.domain.usecase.GetDevicesUseCase;
import com.selsatia.golive.domain.usecase.GetFcmTopicsUseCase;
import com.selsatia.golive.domain.usecase.LogoutUseCase;
import com.selsatia.golive.domain.usecase.ReplaceDeviceUseCase;
import com.selsatia.golive.domain.usecase.SetInitDeviceUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DeviceLimitFragment_MembersInjector implements MembersInjector<DeviceLimitFragment> {
  /**
   * Supplies the dispatching injector that the DaggerFragment base class stores, so the fragment
   * can in turn inject its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider;

  private final Provider<GetDevicesUseCase> getDevicesUseCaseProvider;

  private final Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SetInitDeviceUseCase> setInitDeviceUseCaseProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public DeviceLimitFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<GetDevicesUseCase> getDevicesUseCaseProvider,
      Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SetInitDeviceUseCase> setInitDeviceUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.getFcmTopicsUseCaseProvider = getFcmTopicsUseCaseProvider;
    this.getDevicesUseCaseProvider = getDevicesUseCaseProvider;
    this.replaceDeviceUseCaseProvider = replaceDeviceUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.setInitDeviceUseCaseProvider = setInitDeviceUseCaseProvider;
  }

  /**
   * Factory method taking the same six providers, in the same order, as the constructor.
   */
  public static MembersInjector<DeviceLimitFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GetFcmTopicsUseCase> getFcmTopicsUseCaseProvider,
      Provider<GetDevicesUseCase> getDevicesUseCaseProvider,
      Provider<ReplaceDeviceUseCase> replaceDeviceUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SetInitDeviceUseCase> setInitDeviceUseCaseProvider) {
    return new DeviceLimitFragment_MembersInjector(androidInjectorProvider, getFcmTopicsUseCaseProvider, getDevicesUseCaseProvider, replaceDeviceUseCaseProvider, logoutUseCaseProvider, setInitDeviceUseCaseProvider);
  }

  @Override
  public void injectMembers(DeviceLimitFragment instance) {
    // Superclass fields are filled first, so BaseLoginFragment's dependency is already set before
    // this fragment's own fields are assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseLoginFragment_MembersInjector.injectGetFcmTopicsUseCase(instance, getFcmTopicsUseCaseProvider.get());
    injectGetDevicesUseCase(instance, getDevicesUseCaseProvider.get());
    injectReplaceDeviceUseCase(instance, replaceDeviceUseCaseProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectSetInitDeviceUseCase(instance, setInitDeviceUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so callers can inject a single dependency without going through a
   * provider.
   */
  public static void injectGetDevicesUseCase(DeviceLimitFragment instance,
      GetDevicesUseCase getDevicesUseCase) {
    instance.getDevicesUseCase = getDevicesUseCase;
  }

  public static void injectReplaceDeviceUseCase(DeviceLimitFragment instance,
      ReplaceDeviceUseCase replaceDeviceUseCase) {
    instance.replaceDeviceUseCase = replaceDeviceUseCase;
  }

  public static void injectLogoutUseCase(DeviceLimitFragment instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectSetInitDeviceUseCase(DeviceLimitFragment instance,
      SetInitDeviceUseCase setInitDeviceUseCase) {
    instance.setInitDeviceUseCase = setInitDeviceUseCase;
  }
}
