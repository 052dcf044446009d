/*
 * Fills the lifecycle-provider and context fields of an already built BasePresenter from two
 * Provider sources. A caller gets an injector from create or the constructor and then calls
 * injectMembers once per presenter. Each such call reads one value from each provider and assigns
 * it through the static inject methods, lifecycle provider first and context second. The static
 * methods can also be called directly when the values are already at hand.
 */
package com.solnerex.baselibrary.mvp.presenter;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.IBaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends IBaseView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  public BasePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
  }

  public static <V extends IBaseView> MembersInjector<BasePresenter<V>> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider) {
    return new BasePresenter_MembersInjector<V>(mLifecycleProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each call asks the providers again, so one injector reused for several presenters gets fresh
    // values each time.
    injectMLifecycleProvider(instance, mLifecycleProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static <V extends IBaseView> void injectMLifecycleProvider(
      BasePresenter<V> instance, LifecycleProvider<?> mLifecycleProvider) {
    // This is a direct field write, so the field must be reachable from this package, and a null
    // value is stored unchanged.
    instance.mLifecycleProvider = mLifecycleProvider;
  }

  public static <V extends IBaseView> void injectMContext(
      BasePresenter<V> instance, Context mContext) {
    instance.mContext = mContext;
  }
}
