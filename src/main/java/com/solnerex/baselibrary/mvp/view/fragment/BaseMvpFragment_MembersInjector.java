/*
 * Holds one presenter Provider and, on each injectMembers call, puts one presenter from it into a
 * BaseMvpFragment's mPresenter field through the static injectMPresenter. The recycler fragment
 * injectors in this package call that static method to fill the same inherited field.
 */
package com.solnerex.baselibrary.mvp.view.fragment;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>>
    implements MembersInjector<BaseMvpFragment<VB, P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>>
      MembersInjector<BaseMvpFragment<VB, P>> create(Provider<P> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<VB, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<VB, P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> void injectMPresenter(
      BaseMvpFragment<VB, P> instance, P mPresenter) {
    // Plain assignment: an earlier presenter is overwritten, and a null from the provider is
    // stored unchanged.
    instance.mPresenter = mPresenter;
  }
}
