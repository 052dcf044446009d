/*
 * Injects four provider values into a DynamicListPresenter that already exists, reading every
 * provider once per injectMembers call. The BasePresenter lifecycle provider and context are
 * written before the dynamic and user services, the same order the factory follows. Its static
 * setters are shared with DynamicListPresenter_Factory, so they are the single place where those
 * two service fields get assigned on either path.
 */
package com.solnerex.dynamic.ui.fragment.dynamicList;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicListPresenter_MembersInjector implements MembersInjector<DynamicListPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DynamicListPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<DynamicListPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new DynamicListPresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(DynamicListPresenter instance) {
    // A repeated call replaces every field with newly provided values, and any null a provider
    // returns is stored without a check.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectDynamicService(DynamicListPresenter instance,
      DynamicService dynamicService) {
    // This line writes the field from another class, so dynamicService in DynamicListPresenter
    // must not be private or this setter and the factory stop compiling.
    instance.dynamicService = dynamicService;
  }

  public static void injectUserService(DynamicListPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
