/*
 * Injects mPresenter and changeFragment, both of presenter type P, into a BaseRecyclerTFragment.
 * The presenter is set through BaseMvpFragment_MembersInjector's static method, which compiles
 * only because the target is a BaseMvpFragment subtype. changeFragment is set here afterwards,
 * with one get from each provider per injectMembers call.
 */
package com.solnerex.baselibrary.mvp.view.fragment;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * T only appears in the target type; nothing in this injector uses it.
 */
public final class BaseRecyclerTFragment_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>, T>
    implements MembersInjector<BaseRecyclerTFragment<VB, P, T>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<P> changeFragmentProvider;

  public BaseRecyclerTFragment_MembersInjector(
      Provider<P> mPresenterProvider, Provider<P> changeFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.changeFragmentProvider = changeFragmentProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>, T> MembersInjector<BaseRecyclerTFragment<VB, P, T>> create(
      Provider<P> mPresenterProvider, Provider<P> changeFragmentProvider) {
    return new BaseRecyclerTFragment_MembersInjector<VB, P, T>(mPresenterProvider,
        changeFragmentProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerTFragment<VB, P, T> instance) {
    BaseMvpFragment_MembersInjector.<VB, P>injectMPresenter(instance, mPresenterProvider.get());
    injectChangeFragment(instance, changeFragmentProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>, T> void injectChangeFragment(
      BaseRecyclerTFragment<VB, P, T> instance, P changeFragment) {
    // This is a direct field write with no checks, so a null from the provider is stored as is.
    instance.changeFragment = changeFragment;
  }
}
