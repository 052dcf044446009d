/*
 * Creates RankPresenter instances. get() calls the no-argument constructor, then injects the
 * lifecycle provider and context via BasePresenter_MembersInjector and the mine service via
 * RankPresenter_MembersInjector.injectMineService. The providers are captured at construction and
 * read on every get(), so the factory keeps no presenter and hands back a new one each time.
 */
package com.solnerex.me.ui.activity.rank;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public RankPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public RankPresenter get() {
    // Fields are filled only after construction, so the presenter's constructor cannot rely on
    // context or mineService.
    RankPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    RankPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  public static RankPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new RankPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  public static RankPresenter newInstance() {
    return new RankPresenter();
  }
}
