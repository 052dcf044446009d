/*
 * Injects fields into a UserDetailPresenter that already exists. injectMembers takes one value
 * from each of the four providers and sets the base presenter's lifecycle provider and context
 * first, then the dynamic and user services. The two static helpers are shared with
 * UserDetailPresenter_Factory.get, which calls them in the same order after constructing a
 * presenter.
 */
package com.solnerex.dynamic.ui.activity.userDetail;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserDetailPresenter_MembersInjector implements MembersInjector<UserDetailPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  // Held in the order dynamic service, then user service, matching the constructor and create();
  // the report injector holds them the other way round.
  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public UserDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserDetailPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider, Provider<UserService> userServiceProvider) {
    return new UserDetailPresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(UserDetailPresenter instance) {
    // Running this again on the same presenter replaces every field with whatever the providers
    // return at that time.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  // Assigns the package-visible field directly without a null check, so a null service is stored
  // as is.
  public static void injectDynamicService(UserDetailPresenter instance,
      DynamicService dynamicService) {
    instance.dynamicService = dynamicService;
  }

  public static void injectUserService(UserDetailPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
