/*
 * Produces SettingPresenter instances. get() runs the no-argument constructor and then sets only
 * the two base-class fields, the lifecycle provider and context, through
 * BasePresenter_MembersInjector; no presenter-specific field is injected.
 */
package com.solnerex.me.ui.activity.settting;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  public SettingPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each call reads both providers afresh and returns a new presenter; the factory keeps no
    // instance between calls.
    SettingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider) {
    return new SettingPresenter_Factory(mLifecycleProvider, mContextProvider);
  }

  public static SettingPresenter newInstance() {
    return new SettingPresenter();
  }
}
