/*
 * Creates AchievementPresenter instances with three dependencies: the lifecycle provider and
 * context inherited from BasePresenter, and the presenter's own MineService. get constructs the
 * presenter with no arguments, then fills the base fields through BasePresenter_MembersInjector.
 * It fills the mineService field through the static helper on
 * AchievementPresenter_MembersInjector, so the factory and the members injector write that field
 * the same way.
 */
package com.solnerex.me.ui.activity.achievement;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementPresenter_Factory implements Factory<AchievementPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public AchievementPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public AchievementPresenter get() {
    // The fields stay null until the three inject calls below finish, so AchievementPresenter's
    // constructor cannot use mineService or the context.
    AchievementPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    AchievementPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  public static AchievementPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new AchievementPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  public static AchievementPresenter newInstance() {
    return new AchievementPresenter();
  }
}
