/*
 * Builds AccountPresenter objects for Dagger. get() makes the presenter with its no-argument
 * constructor and then sets three fields from the stored providers: two fields on the base
 * presenter, then the login service on the presenter itself. Each get() call returns a new
 * presenter and calls every provider once, so two get() calls make six provider calls.
 */
package com.solnerex.login.ui.account;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  /**
   * The class keeps providers rather than values, so the provider decides whether each get()
   * receives a shared or a new dependency.
   */
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  public AccountPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public AccountPresenter get() {
    // The constructor runs before any field below is set, so it sees all three dependencies as
    // null.
    AccountPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // The subclass field is set through the static helper in AccountPresenter_MembersInjector, so
    // both injection paths write it the same way.
    AccountPresenter_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    return instance;
  }

  public static AccountPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    // Only stores the providers and calls none of them, so no dependency is resolved until get().
    return new AccountPresenter_Factory(mLifecycleProvider, mContextProvider, loginServiceProvider);
  }

  /**
   * Returns a presenter with no fields injected.
   */
  public static AccountPresenter newInstance() {
    return new AccountPresenter();
  }
}
