/*
 * Stores one presenter taken from its Provider into the mPresenter field of a
 * BaseTakePhotoActivity each time injectMembers runs. It does this through its own static
 * injectMPresenter. The injector keeps no state beyond that provider, and create is just a generic
 * shortcut for the constructor.
 */
package com.solnerex.baselibrary.mvp.view.activity;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTakePhotoActivity_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>>
    implements MembersInjector<BaseTakePhotoActivity<VB, P>> {
  private final Provider<P> mPresenterProvider;

  public BaseTakePhotoActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>>
      MembersInjector<BaseTakePhotoActivity<VB, P>> create(Provider<P> mPresenterProvider) {
    return new BaseTakePhotoActivity_MembersInjector<VB, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTakePhotoActivity<VB, P> instance) {
    // There is one get per injection, so a reused injector asks the provider again for every
    // activity it fills.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> void injectMPresenter(
      BaseTakePhotoActivity<VB, P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
