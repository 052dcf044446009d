/*
 * Sets the injectable fields of an existing RankPresenter. injectMembers pulls one value from each
 * provider per call and assigns them in a fixed order: the lifecycle provider and context on the
 * base class, then mineService on RankPresenter.
 */
package com.solnerex.me.ui.activity.rank;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankPresenter_MembersInjector implements MembersInjector<RankPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public RankPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * Returns the injector typed as the interface, so callers see only injectMembers.
   */
  public static MembersInjector<RankPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new RankPresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  @Override
  public void injectMembers(RankPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
  }

  /**
   * Also called by RankPresenter_Factory. Because this is a plain assignment, mineService must be
   * reachable from this package, and calling it twice keeps only the last value.
   */
  public static void injectMineService(RankPresenter instance, MineService mineService) {
    instance.mineService = mineService;
  }
}
