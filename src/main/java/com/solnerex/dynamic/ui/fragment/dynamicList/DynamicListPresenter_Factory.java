/*
 * Builds DynamicListPresenter objects for Dagger by constructing one with newInstance() and then
 * injecting four provider values. The lifecycle provider and context are written through
 * BasePresenter_MembersInjector, and the DynamicService and UserService through the static setters
 * of DynamicListPresenter_MembersInjector, so renaming a field means changing those classes
 * together.
 */
package com.solnerex.dynamic.ui.fragment.dynamicList;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicListPresenter_Factory implements Factory<DynamicListPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DynamicListPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DynamicListPresenter get() {
    // Each get() yields a separate presenter and queries all four providers anew, so sharing of
    // services depends on what the providers return.
    DynamicListPresenter instance = newInstance();
    // Superclass fields are set first and subclass fields last, matching injectMembers, and
    // provider results are not checked for null.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    DynamicListPresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    DynamicListPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static DynamicListPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new DynamicListPresenter_Factory(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  /**
   * This method sets none of the injected fields on the presenter it returns, so a caller using it
   * alone gets an uninjected presenter.
   */
  public static DynamicListPresenter newInstance() {
    return new DynamicListPresenter();
  }
}
