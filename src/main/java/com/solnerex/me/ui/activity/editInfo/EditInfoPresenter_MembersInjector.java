/*
 * Injects four dependencies into an existing EditInfoPresenter. Providers are captured once,
 * through the constructor or create(). injectMembers() pulls a fresh value from each provider on
 * every call. It first delegates the lifecycle provider and context to
 * BasePresenter_MembersInjector, then sets mineService and uploadService. The two static setters
 * are also called by EditInfoPresenter_Factory, so this class is the single place those field
 * writes live.
 */
package com.solnerex.me.ui.activity.editInfo;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInfoPresenter_MembersInjector implements MembersInjector<EditInfoPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public EditInfoPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<EditInfoPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider, Provider<UploadService> uploadServiceProvider) {
    return new EditInfoPresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider, uploadServiceProvider);
  }

  /**
   * Does not check for null. Whatever each provider returns, including null, is stored as is.
   */
  @Override
  public void injectMembers(EditInfoPresenter instance) {
    // Base-class fields are set before the subclass's own services, matching the order used by the
    // factory.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
    injectUploadService(instance, uploadServiceProvider.get());
  }

  /**
   * A plain field write that the factory path and injectMembers() both rely on. The mineService
   * field must stay non-private and in this package.
   */
  public static void injectMineService(EditInfoPresenter instance, MineService mineService) {
    instance.mineService = mineService;
  }

  /**
   * Same pattern as injectMineService. It sets uploadService on the given presenter without
   * reading any other field.
   */
  public static void injectUploadService(EditInfoPresenter instance, UploadService uploadService) {
    instance.uploadService = uploadService;
  }
}
