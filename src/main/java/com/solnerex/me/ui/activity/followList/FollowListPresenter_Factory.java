/*
 * Supplies FollowListPresenter instances to Dagger. The constructor keeps three providers. get()
 * builds the presenter with no arguments, writes the lifecycle provider and context through
 * BasePresenter_MembersInjector, then writes userService through
 * FollowListPresenter_MembersInjector. Every call to get() returns a different presenter, though
 * the objects injected into it may be shared, depending on the providers.
 */
package com.solnerex.me.ui.activity.followList;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowListPresenter_Factory implements Factory<FollowListPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  public FollowListPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public FollowListPresenter get() {
    // Nothing is passed to the constructor, so userService and the base fields come only from the
    // following assignments.
    FollowListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // Uses the injector's static setter so this path and injectMembers() write userService
    // identically.
    FollowListPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Same arguments and order as the constructor, offered as a static entry point.
   */
  public static FollowListPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider) {
    return new FollowListPresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider);
  }

  /**
   * Returns a presenter whose fields this factory has not assigned. Injection is the caller's job
   * if this is used alone.
   */
  public static FollowListPresenter newInstance() {
    return new FollowListPresenter();
  }
}
