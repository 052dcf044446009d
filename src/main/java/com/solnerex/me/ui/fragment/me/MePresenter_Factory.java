/*
 * Builds MePresenter objects. create keeps three providers, and each get call makes a new
 * presenter through newInstance, sets its lifecycle provider and context through the base
 * presenter's injector, then sets its service through MePresenter_MembersInjector.
 */
package com.solnerex.me.ui.fragment.me;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public MePresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public MePresenter get() {
    // Construction comes first, so the presenter's constructor sees none of the injected fields;
    // each provider is asked exactly once per get call.
    MePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    MePresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  public static MePresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    return new MePresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  /**
   * Constructs a presenter with no fields injected; callers that use it directly must set them.
   */
  public static MePresenter newInstance() {
    return new MePresenter();
  }
}
