/*
 * Sets the dependencies of a DeleteUserPresenter that has already been constructed. injectMembers
 * resolves each of the three providers once and assigns the two BasePresenter fields before the
 * presenter's own loginService. DeleteUserPresenter_Factory uses the static injectLoginService
 * after constructing its instance. Repeated injectMembers calls re-resolve every provider and
 * replace the earlier values.
 */
package com.solnerex.login.ui.deleteUser;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteUserPresenter_MembersInjector
    implements MembersInjector<DeleteUserPresenter> {
  /**
   * Each field is a provider, so the value it yields is resolved on every injectMembers call, not
   * once when this injector is made.
   */
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  public DeleteUserPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Only captures the providers. Nothing is resolved at creation time.
   */
  public static MembersInjector<DeleteUserPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider) {
    return new DeleteUserPresenter_MembersInjector(mLifecycleProvider, mContextProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(DeleteUserPresenter instance) {
    // The two base-presenter fields are set first, through the base class's injector.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectLoginService(DeleteUserPresenter instance,
      LoginService loginService) {
    // A plain assignment, so the argument is stored even when null. The field must not be private
    // in DeleteUserPresenter.
    instance.loginService = loginService;
  }
}
