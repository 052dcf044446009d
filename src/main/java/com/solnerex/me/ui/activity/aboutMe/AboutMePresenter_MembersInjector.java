/*
 * Injects the BasePresenter fields into an AboutMePresenter that was built elsewhere. It repeats
 * the field steps of AboutMePresenter_Factory.get but does not construct anything.
 */
package com.solnerex.me.ui.activity.aboutMe;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutMePresenter_MembersInjector implements MembersInjector<AboutMePresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  public AboutMePresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<AboutMePresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider) {
    return new AboutMePresenter_MembersInjector(mLifecycleProvider, mContextProvider);
  }

  /**
   * Sets the lifecycle provider before the context, the same order the factory uses.
   * AboutMePresenter adds no injected field of its own, so only these two inherited fields are
   * written.
   */
  @Override
  public void injectMembers(AboutMePresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
