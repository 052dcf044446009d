/*
 * Injects three provider values into a TypePresenter that already exists, fetching each provider
 * once per injectMembers call. The BasePresenter lifecycle provider and context are written before
 * the DynamicService, and the static setter below is shared with TypePresenter_Factory.
 */
package com.solnerex.dynamic.ui.fragment.type;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.dynamic.service.DynamicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypePresenter_MembersInjector implements MembersInjector<TypePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DynamicService> dynamicServiceProvider;

  public TypePresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<DynamicService> dynamicServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  public static MembersInjector<TypePresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<DynamicService> dynamicServiceProvider) {
    return new TypePresenter_MembersInjector(mLifecycleProvider, mContextProvider, dynamicServiceProvider);
  }

  @Override
  public void injectMembers(TypePresenter instance) {
    // Calling this again on the same presenter overwrites all three fields, and null provider
    // results are stored unchecked.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectDynamicService(instance, dynamicServiceProvider.get());
  }

  public static void injectDynamicService(TypePresenter instance, DynamicService dynamicService) {
    // The direct assignment from this class means dynamicService in TypePresenter must stay
    // non-private for this setter and the factory to compile.
    instance.dynamicService = dynamicService;
  }
}
