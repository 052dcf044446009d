/*
 * Fills the injectable fields of an AccountPresenter built elsewhere. injectMembers calls each of
 * its three providers once per call. It writes the base-presenter fields first and the login
 * service last. AccountPresenter_Factory also calls the static injectLoginService, so a presenter
 * gets the same field either way. The class keeps no state apart from the providers, and calling
 * injectMembers twice simply overwrites the fields with fresh provider results.
 */
package com.solnerex.login.ui.account;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector
    implements MembersInjector<AccountPresenter> {
  /**
   * The class holds providers, not resolved values, so each injectMembers call asks for the
   * dependencies again.
   */
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  public AccountPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<AccountPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    return new AccountPresenter_MembersInjector(mLifecycleProvider, mContextProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    // The base class fields are written before the subclass field, the same order
    // AccountPresenter_Factory.get uses.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as is.
   * AccountPresenter.loginService must stay accessible from this package.
   */
  public static void injectLoginService(AccountPresenter instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }
}
