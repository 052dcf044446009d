/*
 * Produces FeedBackPresenter objects for Dagger. Three providers are held from construction. Each
 * get() call makes a new presenter, sets its lifecycle provider and context through
 * BasePresenter_MembersInjector, and then sets mineService through
 * FeedBackPresenter_MembersInjector. It returns the presenter only after all three fields have
 * been written.
 */
package com.solnerex.me.ui.activity.feedback;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public FeedBackPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // The no-argument constructor leaves every dependency to the assignments below.
    FeedBackPresenter instance = newInstance();
    // Each call reads the providers anew, so scoping of these objects is decided by the providers
    // passed in.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    FeedBackPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. Providers must be passed as lifecycle, context, then
   * MineService.
   */
  public static FeedBackPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new FeedBackPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  /**
   * Gives a presenter without the injected fields set by this factory. Use
   * FeedBackPresenter_MembersInjector if it is created this way.
   */
  public static FeedBackPresenter newInstance() {
    return new FeedBackPresenter();
  }
}
