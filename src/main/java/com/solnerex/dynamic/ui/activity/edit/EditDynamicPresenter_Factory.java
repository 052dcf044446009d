/*
 * Creates EditDynamicPresenter objects on each get call and fills in four fields: the lifecycle
 * provider and context through BasePresenter_MembersInjector, then the dynamic service and upload
 * service through EditDynamicPresenter_MembersInjector. Every stored provider is asked once per
 * get, so whether presenters share a service depends on the providers given to the constructor or
 * to create. The factory keeps no state beyond those providers, so one factory can build any
 * number of presenters.
 */
package com.solnerex.dynamic.ui.activity.edit;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditDynamicPresenter_Factory implements Factory<EditDynamicPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public EditDynamicPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public EditDynamicPresenter get() {
    EditDynamicPresenter instance = newInstance();
    // The two base presenter fields are written first, matching the order in
    // EditDynamicPresenter_MembersInjector.injectMembers.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    EditDynamicPresenter_MembersInjector.injectDynamicService(instance, dynamicServiceProvider.get());
    EditDynamicPresenter_MembersInjector.injectUploadService(instance, uploadServiceProvider.get());
    return instance;
  }

  public static EditDynamicPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new EditDynamicPresenter_Factory(mLifecycleProvider, mContextProvider, dynamicServiceProvider, uploadServiceProvider);
  }

  public static EditDynamicPresenter newInstance() {
    // The constructor runs before any field is injected, so it cannot rely on the dynamic or
    // upload service.
    return new EditDynamicPresenter();
  }
}
