/*
 * Sets the four injectable fields of an existing InfoPresenter. injectMembers calls each provider
 * once and writes the lifecycle provider and context on the base class, then loginService and
 * uploadService on InfoPresenter. The static per-field helpers are also called by
 * InfoPresenter_Factory.get, so a factory-built presenter and a member-injected one receive their
 * fields the same way. The class holds only the four providers and keeps no other state between
 * calls. A second injectMembers call on the same presenter resolves every provider again and
 * replaces all four fields.
 */
package com.solnerex.login.ui.info;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.login.service.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPresenter_MembersInjector implements MembersInjector<InfoPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  /**
   * The upload service provider, resolved once per injectMembers call.
   */
  private final Provider<UploadService> uploadServiceProvider;

  public InfoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<InfoPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new InfoPresenter_MembersInjector(mLifecycleProvider, mContextProvider, loginServiceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(InfoPresenter instance) {
    // The base-presenter fields are set first, then the two InfoPresenter fields, in the same
    // order as the factory.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectUploadService(instance, uploadServiceProvider.get());
  }

  /**
   * A direct field write with no check, so null is stored as given.
   */
  public static void injectLoginService(InfoPresenter instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  /**
   * A direct field write like injectLoginService. InfoPresenter.uploadService must be visible in
   * this package.
   */
  public static void injectUploadService(InfoPresenter instance, UploadService uploadService) {
    instance.uploadService = uploadService;
  }
}
