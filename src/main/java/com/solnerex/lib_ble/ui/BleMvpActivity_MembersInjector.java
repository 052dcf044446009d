/*
 * Dagger members injector for BleMvpActivity that fills two presenter-typed fields from two
 * providers. injectMembers first hands the mPresenter field to the base activity's injector, then
 * sets changeActivity itself, so the inherited field is filled by the parent's code.
 */
package com.solnerex.lib_ble.ui;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BleMvpActivity_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>> implements MembersInjector<BleMvpActivity<VB, P>> {
  private final Provider<P> mPresenterProvider;

  // Typed P like the presenter provider, so changeActivity holds a second object of the presenter
  // type.
  private final Provider<P> changeActivityProvider;

  public BleMvpActivity_MembersInjector(Provider<P> mPresenterProvider,
      Provider<P> changeActivityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.changeActivityProvider = changeActivityProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> MembersInjector<BleMvpActivity<VB, P>> create(
      Provider<P> mPresenterProvider, Provider<P> changeActivityProvider) {
    return new BleMvpActivity_MembersInjector<VB, P>(mPresenterProvider, changeActivityProvider);
  }

  @Override
  public void injectMembers(BleMvpActivity<VB, P> instance) {
    // Each provider is asked separately, so whether both fields get the same object depends on the
    // providers.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectChangeActivity(instance, changeActivityProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> void injectChangeActivity(
      BleMvpActivity<VB, P> instance, P changeActivity) {
    instance.changeActivity = changeActivity;
  }
}
