/*
 * Creates AboutMePresenter instances. get builds one with the no-argument constructor, then sets
 * the lifecycle provider and context fields that BasePresenter declares, through
 * BasePresenter_MembersInjector. Those two inherited fields are the only values this factory sets.
 */
package com.solnerex.me.ui.activity.aboutMe;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutMePresenter_Factory implements Factory<AboutMePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  public AboutMePresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public AboutMePresenter get() {
    // Both providers are read on every get, so each presenter gets whatever lifecycle provider and
    // context they return at that moment.
    AboutMePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static AboutMePresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider) {
    return new AboutMePresenter_Factory(mLifecycleProvider, mContextProvider);
  }

  public static AboutMePresenter newInstance() {
    return new AboutMePresenter();
  }
}
