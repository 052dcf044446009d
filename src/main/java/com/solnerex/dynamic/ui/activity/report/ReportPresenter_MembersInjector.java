/*
 * Fills the injectable fields of a ReportPresenter that already exists. injectMembers pulls one
 * value from each stored provider and assigns the lifecycle provider and context via
 * BasePresenter_MembersInjector, then the user and dynamic services via the static helpers below.
 * Those helpers are also called by ReportPresenter_Factory.get, so both ways of building a
 * presenter assign the same fields in the same order.
 */
package com.solnerex.dynamic.ui.activity.report;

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
public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  public ReportPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
      Provider<DynamicService> dynamicServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static MembersInjector<ReportPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider, Provider<DynamicService> dynamicServiceProvider) {
    return new ReportPresenter_MembersInjector(mLifecycleProvider, mContextProvider, userServiceProvider, dynamicServiceProvider);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    // Base presenter fields are assigned first, then the report fields; each call fetches fresh
    // values from the providers and overwrites any set earlier.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
  }

  // Writes the field directly, so ReportPresenter.userService must stay visible to this package;
  // no null check is made.
  public static void injectUserService(ReportPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectDynamicService(ReportPresenter instance, DynamicService dynamicService) {
    instance.dynamicService = dynamicService;
  }
}
