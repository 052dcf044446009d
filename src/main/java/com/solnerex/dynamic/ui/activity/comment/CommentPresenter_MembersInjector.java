/*
 * Fills the injected fields of a CommentPresenter that already exists. injectMembers takes one
 * value from each of the four providers and assigns the lifecycle provider and context through
 * BasePresenter_MembersInjector before the dynamic and user services. The static
 * injectDynamicService and injectUserService methods each assign a single field.
 * CommentPresenter_Factory also calls them on the instances it creates, so both paths write the
 * fields the same way.
 */
package com.solnerex.dynamic.ui.activity.comment;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenter_MembersInjector implements MembersInjector<CommentPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public CommentPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<CommentPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new CommentPresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(CommentPresenter instance) {
    // Calling injectMembers again replaces every field with values freshly taken from the
    // providers.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectDynamicService(CommentPresenter instance,
      DynamicService dynamicService) {
    // Plain field assignment with no null check, so a null service is stored as it is.
    instance.dynamicService = dynamicService;
  }

  public static void injectUserService(CommentPresenter instance, UserService userService) {
    // Same direct assignment, for the user service field, and it also overwrites any earlier
    // value.
    instance.userService = userService;
  }
}
