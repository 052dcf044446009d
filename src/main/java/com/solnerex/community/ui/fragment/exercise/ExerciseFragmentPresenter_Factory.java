/*
 * Builds ExerciseFragmentPresenter objects for Dagger. The factory keeps three providers. On each
 * get() it makes a presenter with the no-argument constructor and then fills the presenter's
 * fields from those providers. The two fields declared on the base presenter are set through
 * BasePresenter_MembersInjector, and the user service through the presenter's own members
 * injector, so the constructor itself receives nothing.
 */
package com.solnerex.community.ui.fragment.exercise;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseFragmentPresenter_Factory implements Factory<ExerciseFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<UserService> userServiceProvider;

  public ExerciseFragmentPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ExerciseFragmentPresenter get() {
    // newInstance() returns a presenter whose injected fields are all still unset, and only the
    // three calls below make it usable, so code that needs a working presenter should call get()
    // rather than newInstance().
    ExerciseFragmentPresenter instance = newInstance();
    // Each get() asks every provider once, so a provider that is not scoped yields fresh
    // dependencies for every presenter built.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    ExerciseFragmentPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static ExerciseFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<UserService> userServiceProvider) {
    return new ExerciseFragmentPresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider);
  }

  public static ExerciseFragmentPresenter newInstance() {
    return new ExerciseFragmentPresenter();
  }
}
