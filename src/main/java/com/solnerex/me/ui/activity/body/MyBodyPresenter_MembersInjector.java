/*
 * Fills the injected fields of a MyBodyPresenter that already exists, taking each value from its
 * provider when injectMembers runs. The two BasePresenter fields go through
 * BasePresenter_MembersInjector, and mineService goes through injectMineService, which
 * MyBodyPresenter_Factory also calls.
 */
package com.solnerex.me.ui.activity.body;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBodyPresenter_MembersInjector implements MembersInjector<MyBodyPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public MyBodyPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  public static MembersInjector<MyBodyPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new MyBodyPresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  @Override
  public void injectMembers(MyBodyPresenter instance) {
    // The base class fields are set first and mineService last, matching the order in
    // MyBodyPresenter_Factory.get.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
  }

  public static void injectMineService(MyBodyPresenter instance, MineService mineService) {
    // Assigns the field directly, which requires mineService to be reachable from this package. A
    // null value is stored as given, and a second call overwrites the first.
    instance.mineService = mineService;
  }
}
