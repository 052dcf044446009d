/*
 * Creates a new EditInfoPresenter for each get() request from four stored providers. The presenter
 * is built with no constructor arguments. Its lifecycle provider and context fields are then set
 * through BasePresenter_MembersInjector, followed by mineService and uploadService through
 * EditInfoPresenter_MembersInjector. Adding a dependency to the presenter means adding a provider
 * field, a constructor and create() parameter, and an inject call here.
 */
package com.solnerex.me.ui.activity.editInfo;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInfoPresenter_Factory implements Factory<EditInfoPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  /**
   * Supplies the value written into the presenter's uploadService field on every get() call.
   */
  private final Provider<UploadService> uploadServiceProvider;

  public EditInfoPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public EditInfoPresenter get() {
    EditInfoPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // Both presenter-specific fields are written through static methods of
    // EditInfoPresenter_MembersInjector, so this factory and that injector set them the same way.
    EditInfoPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    EditInfoPresenter_MembersInjector.injectUploadService(instance, uploadServiceProvider.get());
    return instance;
  }

  /**
   * Takes the same four providers in the same order as the constructor. Swapping the two
   * Context-independent service arguments would not compile, because their generic types differ.
   */
  public static EditInfoPresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new EditInfoPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider, uploadServiceProvider);
  }

  /**
   * Gives a presenter with no injected fields. Its mineService and uploadService stay unassigned
   * here until a caller injects them.
   */
  public static EditInfoPresenter newInstance() {
    return new EditInfoPresenter();
  }
}
