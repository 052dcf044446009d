/*
 * Creates DeleteUserPresenter instances for Dagger. get() constructs a bare presenter and then
 * sets its lifecycle provider, context and login service in that order, pulling one value from
 * each stored provider per call. The static newInstance and
 * DeleteUserPresenter_MembersInjector.injectLoginService do the construction and the subclass
 * field write, so this class itself only decides the order.
 */
package com.solnerex.login.ui.deleteUser;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserPresenter_Factory implements Factory<DeleteUserPresenter> {
  /**
   * A provider is stored for each dependency and called only inside get().
   */
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  public DeleteUserPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public DeleteUserPresenter get() {
    // All three fields are still unset here. Code that runs in the DeleteUserPresenter constructor
    // cannot use them.
    DeleteUserPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // The login service is written last, after both BasePresenter fields.
    DeleteUserPresenter_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    return instance;
  }

  public static DeleteUserPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    // Wraps the providers without calling them. Resolution waits until get().
    return new DeleteUserPresenter_Factory(mLifecycleProvider, mContextProvider, loginServiceProvider);
  }

  /**
   * Makes a presenter without injection. A caller using this alone must inject the fields itself.
   */
  public static DeleteUserPresenter newInstance() {
    return new DeleteUserPresenter();
  }
}
