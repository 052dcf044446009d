/*
 * Fills the injected fields of an existing MePresenter. Each injectMembers call takes one value
 * from each of the three providers, sets the lifecycle provider and context through the base
 * presenter's injector, and then sets the service.
 */
package com.solnerex.me.ui.fragment.me;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.me.service.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<MineService> mineServiceProvider;

  public MePresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<MineService> mineServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * Returns a new injector on every call, holding only the providers; calling injectMembers twice
   * on one presenter overwrites its fields with fresh provider values.
   */
  public static MembersInjector<MePresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<MineService> mineServiceProvider) {
    return new MePresenter_MembersInjector(mLifecycleProvider, mContextProvider, mineServiceProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMineService(instance, mineServiceProvider.get());
  }

  /**
   * Static so the factory can set the service without an injector object; it assigns the field
   * directly.
   */
  public static void injectMineService(MePresenter instance, MineService mineService) {
    instance.mineService = mineService;
  }
}
