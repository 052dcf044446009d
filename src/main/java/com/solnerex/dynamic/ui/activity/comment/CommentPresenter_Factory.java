/*
 * Creates CommentPresenter objects and fills in four fields: the lifecycle provider and context
 * through BasePresenter_MembersInjector, then the dynamic service and user service through
 * CommentPresenter_MembersInjector. Each call to get builds a new presenter and calls get once on
 * every stored provider, so whether those dependencies are shared depends on the providers passed
 * in. The static create and newInstance helpers build the factory or a bare presenter without
 * going through get.
 */
package com.solnerex.dynamic.ui.activity.comment;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public CommentPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CommentPresenter get() {
    CommentPresenter instance = newInstance();
    // Base presenter fields are set before the comment presenter's own fields, in the same order
    // that CommentPresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    CommentPresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    CommentPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static CommentPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new CommentPresenter_Factory(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  public static CommentPresenter newInstance() {
    // Returns a presenter with none of its injected fields set.
    return new CommentPresenter();
  }
}
