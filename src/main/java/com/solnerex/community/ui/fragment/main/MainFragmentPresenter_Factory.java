/*
 * Builds MainFragmentPresenter objects for Dagger from four providers: lifecycle provider,
 * context, user service and BLE service. get() constructs the presenter with no arguments and sets
 * the two base-presenter fields through BasePresenter_MembersInjector. It then sets the user and
 * BLE services through static setters on MainFragmentPresenter_MembersInjector and returns the
 * presenter. create() only wraps the providers, and no provider is queried until get() runs.
 */
package com.solnerex.community.ui.fragment.main;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BleService> bleServiceProvider;

  public MainFragmentPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
      Provider<BleService> bleServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
    this.bleServiceProvider = bleServiceProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // newInstance() on its own leaves all four dependencies unset, so callers that need a usable
    // presenter go through get().
    MainFragmentPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    MainFragmentPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    // The BLE service is requested from its provider on every get(), so whether presenters share
    // one BLE service instance rests entirely on how that provider is scoped.
    MainFragmentPresenter_MembersInjector.injectBleService(instance, bleServiceProvider.get());
    return instance;
  }

  public static MainFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider, Provider<BleService> bleServiceProvider) {
    return new MainFragmentPresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider, bleServiceProvider);
  }

  public static MainFragmentPresenter newInstance() {
    return new MainFragmentPresenter();
  }
}
