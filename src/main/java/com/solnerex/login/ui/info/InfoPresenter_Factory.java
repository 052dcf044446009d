/*
 * Produces InfoPresenter instances for Dagger, with one more dependency than the other presenters
 * in this module: an UploadService besides the login service. get() builds the presenter, sets the
 * two base-presenter fields, then loginService, then uploadService, each from its own provider.
 * Every get() call makes a fresh presenter and calls all four providers once, so three get() calls
 * make twelve provider calls. The two subclass writes go through the static helpers of
 * InfoPresenter_MembersInjector.
 */
package com.solnerex.login.ui.info;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  /**
   * A provider for the upload dependency. Like the others, it is first called inside get().
   */
  private final Provider<UploadService> uploadServiceProvider;

  public InfoPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public InfoPresenter get() {
    // The constructor has finished before any injection, so the constructor cannot rely on
    // loginService or uploadService.
    InfoPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    InfoPresenter_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    // The upload service is set last, after every other field.
    InfoPresenter_MembersInjector.injectUploadService(instance, uploadServiceProvider.get());
    return instance;
  }

  public static InfoPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    // Stores the four providers in constructor order and calls none of them.
    return new InfoPresenter_Factory(mLifecycleProvider, mContextProvider, loginServiceProvider, uploadServiceProvider);
  }

  /**
   * Returns an InfoPresenter with all four fields still unset.
   */
  public static InfoPresenter newInstance() {
    return new InfoPresenter();
  }
}
