/*
 * Injects dependencies into a LoginPresenter built elsewhere. injectMembers calls each of the
 * three providers once per call, sets the two BasePresenter fields, then writes loginService
 * through the static helper. LoginPresenter_Factory also calls that helper after constructing its
 * own instance, so both paths set the field identically. Calling injectMembers again replaces all
 * three fields with newly resolved values.
 */
package com.solnerex.login.ui.login;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector  implements MembersInjector<LoginPresenter> {
  /**
   * Stored as a provider so each injection resolves the lifecycle provider again.
   */
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  public LoginPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Captures the providers and resolves nothing at creation.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    return new LoginPresenter_MembersInjector(mLifecycleProvider, mContextProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // The base fields go first, matching LoginPresenter_Factory.get.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * Assigns the field directly with no null check. LoginPresenter.loginService must stay
   * non-private for this to compile.
   */
  public static void injectLoginService(LoginPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
