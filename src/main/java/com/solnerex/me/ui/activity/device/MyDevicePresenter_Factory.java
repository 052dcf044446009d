/*
 * Builds a new MyDevicePresenter each time Dagger asks for one. The constructor stores three
 * providers. Each get() call creates the presenter with its no-argument constructor and then fills
 * in its fields from those providers. The lifecycle provider and context fields are written
 * through BasePresenter_MembersInjector, and bleService is then written through
 * MyDevicePresenter_MembersInjector.
 */
package com.solnerex.me.ui.activity.device;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDevicePresenter_Factory implements Factory<MyDevicePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BleService> bleServiceProvider;

  public MyDevicePresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<BleService> bleServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.bleServiceProvider = bleServiceProvider;
  }

  @Override
  public MyDevicePresenter get() {
    // newInstance takes no arguments, so the three dependencies reach the presenter through the
    // field assignments that follow.
    MyDevicePresenter instance = newInstance();
    // get() queries the providers again on every call. Whether successive presenters share one
    // LifecycleProvider, Context or BleService depends on those providers, not on this factory.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    MyDevicePresenter_MembersInjector.injectBleService(instance, bleServiceProvider.get());
    return instance;
  }

  public static MyDevicePresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<BleService> bleServiceProvider) {
    return new MyDevicePresenter_Factory(mLifecycleProvider, mContextProvider, bleServiceProvider);
  }

  /**
   * Returns a presenter whose fields this class has not set. A caller that uses it directly must
   * inject the members itself, for example with MyDevicePresenter_MembersInjector.
   */
  public static MyDevicePresenter newInstance() {
    return new MyDevicePresenter();
  }
}
