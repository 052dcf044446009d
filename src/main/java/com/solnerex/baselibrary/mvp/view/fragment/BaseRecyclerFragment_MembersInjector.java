/*
 * Injects two fields of type P into a BaseRecyclerFragment: mPresenter through
 * BaseMvpFragment_MembersInjector's static method, and changeFragment through the method here.
 * injectMembers reads each provider once per call, presenter first. The two fields are filled from
 * separate providers, so whether they share one object depends on each binding.
 */
package com.solnerex.baselibrary.mvp.view.fragment;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerFragment_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>>
    implements MembersInjector<BaseRecyclerFragment<VB, P>> {
  private final Provider<P> mPresenterProvider;

  /**
   * This is kept apart from mPresenterProvider so changeFragment gets its own value, even though
   * both have the same type P.
   */
  private final Provider<P> changeFragmentProvider;

  public BaseRecyclerFragment_MembersInjector(
      Provider<P> mPresenterProvider, Provider<P> changeFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.changeFragmentProvider = changeFragmentProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> MembersInjector<BaseRecyclerFragment<VB, P>> create(
      Provider<P> mPresenterProvider, Provider<P> changeFragmentProvider) {
    return new BaseRecyclerFragment_MembersInjector<VB, P>(mPresenterProvider, changeFragmentProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerFragment<VB, P> instance) {
    BaseMvpFragment_MembersInjector.<VB, P>injectMPresenter(instance, mPresenterProvider.get());
    // changeFragment is set only after mPresenter, and both are in place when injectMembers
    // returns.
    injectChangeFragment(instance, changeFragmentProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>> void injectChangeFragment(
      BaseRecyclerFragment<VB, P> instance, P changeFragment) {
    instance.changeFragment = changeFragment;
  }
}
