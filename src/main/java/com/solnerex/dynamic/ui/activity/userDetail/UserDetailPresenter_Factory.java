/*
 * Builds UserDetailPresenter objects in the same way as the report factory. get() constructs a
 * presenter with its no-argument constructor, then sets the lifecycle provider and context through
 * BasePresenter_MembersInjector. It then sets the dynamic and user services through the static
 * helpers of UserDetailPresenter_MembersInjector.
 */
package com.solnerex.dynamic.ui.activity.userDetail;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserDetailPresenter_Factory implements Factory<UserDetailPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  // Here the dynamic service provider comes before the user service provider, in the constructor,
  // create() and get(), the reverse of the report factory; because the two types differ, a swapped
  // pair fails to compile.
  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public UserDetailPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserDetailPresenter get() {
    // Each call yields a new presenter and calls every provider once for it.
    UserDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    UserDetailPresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    UserDetailPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static UserDetailPresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new UserDetailPresenter_Factory(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  // No fields are set here; get() or a members injector must run before the presenter is used.
  public static UserDetailPresenter newInstance() {
    return new UserDetailPresenter();
  }
}
