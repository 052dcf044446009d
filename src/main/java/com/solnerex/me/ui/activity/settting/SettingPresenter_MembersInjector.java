/*
 * Fills the lifecycle provider and context on a SettingPresenter that already exists, reading each
 * provider once per injectMembers call.
 */
package com.solnerex.me.ui.activity.settting;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the other presenter injectors here, it has no static field setter, because only the two
 * base-class fields are injected.
 */
public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  public SettingPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider) {
    return new SettingPresenter_MembersInjector(mLifecycleProvider, mContextProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // These base-class setters are shared, so any change to how those fields are stored belongs in
    // BasePresenter_MembersInjector.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
