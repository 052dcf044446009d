/*
 * Injects two fields of presenter type P into a BaseRecyclerMvpActivity. mPresenter is set through
 * BaseMvpActivity_MembersInjector's static method, which type-checks only because the target is a
 * BaseMvpActivity subtype. changeActivity is set here. injectMembers reads each of the two
 * providers once, in that order, so whether both fields hold the same object depends on how each
 * provider is bound.
 */
package com.solnerex.baselibrary.mvp.view.activity;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerMvpActivity_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>>
    implements MembersInjector<BaseRecyclerMvpActivity<VB, P>> {
  private final Provider<P> mPresenterProvider;

  /**
   * A separate Provider of the same type P, so changeActivity is filled independently of
   * mPresenterProvider.
   */
  private final Provider<P> changeActivityProvider;

  public BaseRecyclerMvpActivity_MembersInjector(
      Provider<P> mPresenterProvider, Provider<P> changeActivityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.changeActivityProvider = changeActivityProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> MembersInjector<BaseRecyclerMvpActivity<VB, P>> create(
      Provider<P> mPresenterProvider, Provider<P> changeActivityProvider) {
    return new BaseRecyclerMvpActivity_MembersInjector<VB, P>(mPresenterProvider, changeActivityProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerMvpActivity<VB, P> instance) {
    BaseMvpActivity_MembersInjector.<VB, P>injectMPresenter(instance, mPresenterProvider.get());
    // This runs after the inherited presenter is set, so both fields are filled before
    // injectMembers returns.
    injectChangeActivity(instance, changeActivityProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> void injectChangeActivity(
      BaseRecyclerMvpActivity<VB, P> instance, P changeActivity) {
    instance.changeActivity = changeActivity;
  }
}
