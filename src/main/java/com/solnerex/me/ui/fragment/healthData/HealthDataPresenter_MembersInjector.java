/*
 * Injects the lifecycle provider, context and service into a HealthDataPresenter that already
 * exists, taking a fresh value from each provider on every injectMembers call. The base
 * presenter's two fields are filled through its own injector before the service is set. The static
 * injectMineService lets the factory in this package set the service on a presenter it created
 * without holding a whole injector.
 */
package com.solnerex.me.ui.fragment.healthData;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthDataPresenter_MembersInjector implements MembersInjector<HealthDataPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public HealthDataPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  public static MembersInjector<HealthDataPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new HealthDataPresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  @Override
  public void injectMembers(HealthDataPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
  }

  /**
   * Assigns the field directly, so mineService must be visible within this package; a null
   * argument is stored as it is.
   */
  public static void injectMineService(HealthDataPresenter instance, MineService mineService) {
    instance.mineService = mineService;
  }
}
