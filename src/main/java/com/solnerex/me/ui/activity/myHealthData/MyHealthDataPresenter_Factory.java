/*
 * Builds MyHealthDataPresenter objects on request. get() calls the no-argument constructor, then
 * fills the lifecycle provider and context through BasePresenter_MembersInjector and the mine
 * service through MyHealthDataPresenter_MembersInjector.injectMineService. The three providers are
 * only stored at construction and are asked for values each time get() runs, so each call returns
 * a new presenter holding whatever its providers hand out at that moment.
 */
package com.solnerex.me.ui.activity.myHealthData;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHealthDataPresenter_Factory implements Factory<MyHealthDataPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public MyHealthDataPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public MyHealthDataPresenter get() {
    // Base-class fields are set before the subclass field, the same order the members injector
    // uses.
    MyHealthDataPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    MyHealthDataPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  public static MyHealthDataPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new MyHealthDataPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  public static MyHealthDataPresenter newInstance() {
    // Returns a presenter with none of the three fields set, so a caller using it directly must
    // inject them itself.
    return new MyHealthDataPresenter();
  }
}
