/*
 * Produces MyBodyPresenter instances by building one with no arguments and then assigning, in
 * turn, the lifecycle provider and context from BasePresenter and the MineService field that
 * MyBodyPresenter declares. The first two go through BasePresenter_MembersInjector and the last
 * through MyBodyPresenter_MembersInjector.injectMineService, so the factory and the members
 * injector write fields the same way.
 */
package com.solnerex.me.ui.activity.body;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBodyPresenter_Factory implements Factory<MyBodyPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public MyBodyPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public MyBodyPresenter get() {
    // Until the three inject calls below run, the instance's fields are null, so MyBodyPresenter's
    // constructor must not use mineService or the context.
    MyBodyPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    MyBodyPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  public static MyBodyPresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    return new MyBodyPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  public static MyBodyPresenter newInstance() {
    return new MyBodyPresenter();
  }
}
