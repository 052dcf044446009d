/*
 * Sets the injectable fields of an ExerciseFragmentPresenter that already exists, using the same
 * three providers as the factory. injectMembers() writes the two base-presenter fields first and
 * the user service last. The static injectUserService() is also called by
 * ExerciseFragmentPresenter_Factory, so both creation paths assign that field the same way.
 */
package com.solnerex.community.ui.fragment.exercise;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseFragmentPresenter_MembersInjector implements MembersInjector<ExerciseFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  public ExerciseFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ExerciseFragmentPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider) {
    return new ExerciseFragmentPresenter_MembersInjector(mLifecycleProvider, mContextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ExerciseFragmentPresenter instance) {
    // Each call reads new values from the providers and overwrites whatever the presenter held
    // before, so injecting twice replaces the earlier dependencies.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's userService must be visible from this package;
   * a null argument is stored as is, with no check.
   */
  public static void injectUserService(ExerciseFragmentPresenter instance,
      UserService userService) {
    instance.userService = userService;
  }
}
