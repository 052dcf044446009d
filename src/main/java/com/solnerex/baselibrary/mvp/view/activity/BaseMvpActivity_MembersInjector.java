/*
 * Holds one presenter Provider and, on each injectMembers call, takes one presenter from it and
 * stores it in the activity's mPresenter field through the static injectMPresenter. The recycler
 * activity injectors in this package call that same static method to fill the field they inherit.
 */
package com.solnerex.baselibrary.mvp.view.activity;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>>
    implements MembersInjector<BaseMvpActivity<VB, P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>>
      MembersInjector<BaseMvpActivity<VB, P>> create(Provider<P> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<VB, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<VB, P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> void injectMPresenter(
      BaseMvpActivity<VB, P> instance, P mPresenter) {
    // Plain assignment: any presenter already in the field is replaced, and a null from the
    // provider is stored as is.
    instance.mPresenter = mPresenter;
  }
}
