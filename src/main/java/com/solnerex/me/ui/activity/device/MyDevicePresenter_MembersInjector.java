/*
 * Fills the dependencies into a MyDevicePresenter that already exists. The constructor or create()
 * captures three providers. injectMembers() takes one value from each provider, writes the two
 * base presenter fields through BasePresenter_MembersInjector, and then sets bleService through
 * the static injectBleService. The factory in this package calls the same static method, so both
 * paths set bleService the same way.
 */
package com.solnerex.me.ui.activity.device;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDevicePresenter_MembersInjector implements MembersInjector<MyDevicePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BleService> bleServiceProvider;

  public MyDevicePresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<BleService> bleServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.bleServiceProvider = bleServiceProvider;
  }

  public static MembersInjector<MyDevicePresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<BleService> bleServiceProvider) {
    return new MyDevicePresenter_MembersInjector(mLifecycleProvider, mContextProvider, bleServiceProvider);
  }

  /**
   * If this runs twice on the same presenter, the fields are overwritten with whatever the
   * providers return on the second call.
   */
  @Override
  public void injectMembers(MyDevicePresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectBleService(instance, bleServiceProvider.get());
  }

  /**
   * Assigns the field directly from this package, so bleService in MyDevicePresenter must not be
   * made private or this no longer compiles.
   */
  public static void injectBleService(MyDevicePresenter instance, BleService bleService) {
    instance.bleService = bleService;
  }
}
