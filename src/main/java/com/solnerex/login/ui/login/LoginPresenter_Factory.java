/*
 * Builds LoginPresenter objects for Dagger. get() calls the bare constructor, then sets the
 * lifecycle provider and context through BasePresenter's injector and finally the login service
 * through LoginPresenter_MembersInjector. Each call yields a new presenter and calls each provider
 * once.
 */
package com.solnerex.login.ui.login;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Providers are kept rather than values, so each get() pulls its dependencies fresh from them.
   */
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  public LoginPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // The presenter exists here with no dependencies set, so its constructor cannot use them.
    LoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // The subclass field is written after both base fields.
    LoginPresenter_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    // Only wraps the providers. No dependency is resolved until get() runs.
    return new LoginPresenter_Factory(mLifecycleProvider, mContextProvider, loginServiceProvider);
  }

  /**
   * Constructs without injecting anything. The caller must inject the fields afterward.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
