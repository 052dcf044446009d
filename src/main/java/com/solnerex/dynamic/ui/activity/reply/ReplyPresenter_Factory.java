/*
 * Creates ReplyPresenter objects and fills in three fields on each get call: the lifecycle
 * provider and context through BasePresenter_MembersInjector, then the dynamic service through
 * ReplyPresenter_MembersInjector. Unlike the comment and edit presenter factories, it takes no
 * second service provider. Each stored provider is read once per get.
 */
package com.solnerex.dynamic.ui.activity.reply;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyPresenter_Factory implements Factory<ReplyPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  public ReplyPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  @Override
  public ReplyPresenter get() {
    ReplyPresenter instance = newInstance();
    // Base presenter fields are assigned before the dynamic service, matching the order in
    // ReplyPresenter_MembersInjector.injectMembers.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    ReplyPresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    return instance;
  }

  public static ReplyPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider) {
    return new ReplyPresenter_Factory(mLifecycleProvider, mContextProvider, dynamicServiceProvider);
  }

  public static ReplyPresenter newInstance() {
    // The constructor runs while all three injected fields are still unset.
    return new ReplyPresenter();
  }
}
