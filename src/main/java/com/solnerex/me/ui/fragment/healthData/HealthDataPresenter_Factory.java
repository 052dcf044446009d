/*
 * Builds fully wired HealthDataPresenter objects for Dagger. create stores three providers, and
 * each get call makes a new presenter and then fills its fields from those providers. The
 * lifecycle provider and context go through the base presenter's injector, and the service goes
 * through this package's injector.
 */
package com.solnerex.me.ui.fragment.healthData;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthDataPresenter_Factory implements Factory<HealthDataPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public HealthDataPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public HealthDataPresenter get() {
    // The presenter is constructed before any field is filled, so its constructor sees none of the
    // injected values. Each get call asks every provider again, so whether instances are shared
    // depends on those providers.
    HealthDataPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    HealthDataPresenter_MembersInjector.injectMineService(instance, mineServiceProvider.get());
    return instance;
  }

  public static HealthDataPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new HealthDataPresenter_Factory(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  /**
   * Returns a bare presenter with nothing injected; a caller using it directly must set the fields
   * itself.
   */
  public static HealthDataPresenter newInstance() {
    return new HealthDataPresenter();
  }
}
