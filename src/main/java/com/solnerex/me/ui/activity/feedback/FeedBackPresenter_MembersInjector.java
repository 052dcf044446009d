/*
 * Sets the fields of an already constructed FeedBackPresenter. create() or the constructor keeps
 * three providers. injectMembers() reads each provider once per call, hands the lifecycle provider
 * and context to BasePresenter_MembersInjector, and writes mineService through the static
 * injectMineService. FeedBackPresenter_Factory also calls injectMineService, so both the factory
 * and this injector set mineService the same way.
 */
package com.solnerex.me.ui.activity.feedback;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public FeedBackPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new FeedBackPresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  /**
   * Repeating this on one presenter replaces all three fields with the providers' current values.
   */
  @Override
  public void injectMembers(FeedBackPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
  }

  /**
   * Writes the field straight from this package. Making mineService private in FeedBackPresenter
   * would break this line and the factory.
   */
  public static void injectMineService(FeedBackPresenter instance, MineService mineService) {
    instance.mineService = mineService;
  }
}
