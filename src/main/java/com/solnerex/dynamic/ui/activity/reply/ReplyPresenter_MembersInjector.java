/*
 * Sets the three injected fields on an existing ReplyPresenter. injectMembers reads the lifecycle
 * provider, context and dynamic service providers once each and assigns them in that order, the
 * first two through BasePresenter_MembersInjector. ReplyPresenter_Factory uses the static
 * injectDynamicService setter after building a presenter, so both paths write the field the same
 * way.
 */
package com.solnerex.dynamic.ui.activity.reply;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyPresenter_MembersInjector implements MembersInjector<ReplyPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  public ReplyPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  public static MembersInjector<ReplyPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider) {
    return new ReplyPresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider);
  }

  @Override
  public void injectMembers(ReplyPresenter instance) {
    // Each call takes new values from the providers, so injecting the same presenter twice
    // replaces all three fields.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
  }

  public static void injectDynamicService(ReplyPresenter instance,
      DynamicService dynamicService) {
    // Plain assignment with no null check, so a null from the provider is stored unchanged.
    instance.dynamicService = dynamicService;
  }
}
