/*
 * Builds TypePresenter objects for Dagger: get() constructs one through newInstance() and fills it
 * from three providers. The lifecycle provider and context go in through
 * BasePresenter_MembersInjector, and only DynamicService is set through
 * TypePresenter_MembersInjector, as there is no user service here.
 */
package com.solnerex.dynamic.ui.fragment.type;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypePresenter_Factory implements Factory<TypePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  public TypePresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  @Override
  public TypePresenter get() {
    // A new presenter is made on every call and each provider is queried again, in
    // base-then-subclass order.
    TypePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    TypePresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    return instance;
  }

  public static TypePresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider) {
    return new TypePresenter_Factory(mLifecycleProvider, mContextProvider, dynamicServiceProvider);
  }

  /**
   * Returns a presenter with none of its fields set by this method, so it must be injected before
   * use.
   */
  public static TypePresenter newInstance() {
    return new TypePresenter();
  }
}
