/*
 * Fills the fields of a UserDynamicPresenter that already exists, holding four providers and
 * reading each one once per injectMembers call. Values are written in a fixed order: first the
 * BasePresenter lifecycle provider and context, then the dynamic and user services. The two static
 * setters are also called by UserDynamicPresenter_Factory, so they are the one place that writes
 * those fields for both paths.
 */
package com.solnerex.dynamic.ui.activity.userDynamic;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDynamicPresenter_MembersInjector implements MembersInjector<UserDynamicPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public UserDynamicPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserDynamicPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new UserDynamicPresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(UserDynamicPresenter instance) {
    // Calling injectMembers twice on the same presenter overwrites every field with fresh provider
    // values, and null results are stored as they are.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectDynamicService(UserDynamicPresenter instance,
      DynamicService dynamicService) {
    // Assigning the field directly from another class means dynamicService cannot be private in
    // UserDynamicPresenter, and making it private breaks both this setter and the factory.
    instance.dynamicService = dynamicService;
  }

  public static void injectUserService(UserDynamicPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
