/*
 * Injects dependencies into an existing FollowListPresenter. The providers are captured once at
 * construction. On each injectMembers() call, one value is taken from each provider; the lifecycle
 * provider and context go to BasePresenter_MembersInjector and userService goes through the static
 * injectUserService. FollowListPresenter_Factory calls that same static method, so both creation
 * paths set userService the same way.
 */
package com.solnerex.me.ui.activity.followList;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowListPresenter_MembersInjector implements MembersInjector<FollowListPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  public FollowListPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FollowListPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider) {
    return new FollowListPresenter_MembersInjector(mLifecycleProvider, mContextProvider, userServiceProvider);
  }

  /**
   * No null checks or guards against running twice: a second call simply overwrites the three
   * fields.
   */
  @Override
  public void injectMembers(FollowListPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * A direct field assignment that needs userService in FollowListPresenter to stay non-private
   * and in this package.
   */
  public static void injectUserService(FollowListPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
