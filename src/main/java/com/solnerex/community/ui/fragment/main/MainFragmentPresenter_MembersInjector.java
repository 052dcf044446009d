/*
 * Fills the four injectable fields of an existing MainFragmentPresenter from the providers it was
 * created with. injectMembers() sets the base-presenter fields first through
 * BasePresenter_MembersInjector, then the user and BLE services through the two static setters
 * here. MainFragmentPresenter_Factory also calls those setters after constructing a presenter,
 * which keeps both creation paths in step.
 */
package com.solnerex.community.ui.fragment.main;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentPresenter_MembersInjector implements MembersInjector<MainFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BleService> bleServiceProvider;

  public MainFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
      Provider<BleService> bleServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
    this.bleServiceProvider = bleServiceProvider;
  }

  public static MembersInjector<MainFragmentPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider, Provider<BleService> bleServiceProvider) {
    return new MainFragmentPresenter_MembersInjector(mLifecycleProvider, mContextProvider, userServiceProvider, bleServiceProvider);
  }

  @Override
  public void injectMembers(MainFragmentPresenter instance) {
    // Every provider is read once per call, so repeating the call on the same presenter replaces
    // all four fields with whatever the providers return at that moment.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectBleService(instance, bleServiceProvider.get());
  }

  /**
   * A plain field write: the presenter's userService must be visible to this package, and null is
   * stored without a check.
   */
  public static void injectUserService(MainFragmentPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The same direct write for bleService. Adding another dependency to the presenter needs a new
   * setter here, plus matching calls in both injectMembers() and the factory's get().
   */
  public static void injectBleService(MainFragmentPresenter instance, BleService bleService) {
    instance.bleService = bleService;
  }
}
