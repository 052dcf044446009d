/*
 * Injects the four dependency fields into an EditDynamicPresenter that already exists.
 * injectMembers reads each stored provider once. It writes the lifecycle provider and context
 * through BasePresenter_MembersInjector, then the dynamic and upload services through this class's
 * own static setters. EditDynamicPresenter_Factory calls those same setters, so the field
 * assignments are shared by the factory path and the members-injection path.
 */
package com.solnerex.dynamic.ui.activity.edit;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDynamicPresenter_MembersInjector implements MembersInjector<EditDynamicPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public EditDynamicPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<EditDynamicPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new EditDynamicPresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(EditDynamicPresenter instance) {
    // If a provider's get throws, the fields already set stay assigned and the later ones keep
    // their old values.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
    injectUploadService(instance, uploadServiceProvider.get());
  }

  public static void injectDynamicService(EditDynamicPresenter instance,
      DynamicService dynamicService) {
    // Direct write to the presenter's field. Null is not rejected, and an earlier value is
    // overwritten.
    instance.dynamicService = dynamicService;
  }

  public static void injectUploadService(EditDynamicPresenter instance,
      UploadService uploadService) {
    // Same kind of write as injectDynamicService, applied to the upload service field.
    instance.uploadService = uploadService;
  }
}
