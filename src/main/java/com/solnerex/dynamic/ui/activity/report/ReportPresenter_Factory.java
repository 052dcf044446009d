/*
 * Builds ReportPresenter objects: each get() call constructs a new presenter with its no-argument
 * constructor and then fills four fields from the stored providers. The two base presenter fields,
 * the lifecycle provider and the context, are set through BasePresenter_MembersInjector before the
 * user and dynamic services, the same order that ReportPresenter_MembersInjector.injectMembers
 * uses.
 */
package com.solnerex.dynamic.ui.activity.report;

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
public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  // Providers are kept rather than their values, so each get() asks them afresh for the objects it
  // injects.
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  public ReportPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
      Provider<DynamicService> dynamicServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  @Override
  public ReportPresenter get() {
    // Values are fetched only after construction, with one get() per provider for each presenter
    // built.
    ReportPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    ReportPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    ReportPresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    return instance;
  }

  public static ReportPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider, Provider<DynamicService> dynamicServiceProvider) {
    return new ReportPresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider, dynamicServiceProvider);
  }

  // Returns a presenter with none of its four fields set, so a caller using it directly must
  // inject them before use.
  public static ReportPresenter newInstance() {
    return new ReportPresenter();
  }
}
