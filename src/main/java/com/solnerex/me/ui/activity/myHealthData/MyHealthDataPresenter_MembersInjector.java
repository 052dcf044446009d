/*
 * Fills the injectable fields of a MyHealthDataPresenter that already exists instead of creating
 * one. injectMembers asks each of the three providers for one value and stores the base-class
 * fields first, lifecycle provider then context, and the mine service last.
 */
package com.solnerex.me.ui.activity.myHealthData;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHealthDataPresenter_MembersInjector implements MembersInjector<MyHealthDataPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public MyHealthDataPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  public static MembersInjector<MyHealthDataPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new MyHealthDataPresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  /**
   * A second call on the same instance overwrites every field with fresh provider values.
   */
  @Override
  public void injectMembers(MyHealthDataPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
  }

  /**
   * Writes the field directly, so mineService must be reachable from this package. The factory
   * calls this same static method, so both paths set the field the same way.
   */
  public static void injectMineService(MyHealthDataPresenter instance, MineService mineService) {
    instance.mineService = mineService;
  }
}
