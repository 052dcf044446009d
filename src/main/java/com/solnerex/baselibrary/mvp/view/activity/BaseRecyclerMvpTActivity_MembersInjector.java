/*
 * Injects mPresenter and changeActivity, both of presenter type P, into a
 * BaseRecyclerMvpTActivity. The presenter goes through BaseMvpActivity_MembersInjector's static
 * injectMPresenter and changeActivity through the method here, in that order, with one get from
 * each provider per call. The two fields may or may not end up holding the same object, depending
 * on how each provider is bound.
 */
package com.solnerex.baselibrary.mvp.view.activity;

import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The extra type parameter T is only passed through to the target type; no field or method here
 * reads it.
 */
public final class BaseRecyclerMvpTActivity_MembersInjector<VB extends ViewBinding, P extends BasePresenter<?>, T>
    implements MembersInjector<BaseRecyclerMvpTActivity<VB, P, T>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<P> changeActivityProvider;

  public BaseRecyclerMvpTActivity_MembersInjector(
      Provider<P> mPresenterProvider, Provider<P> changeActivityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.changeActivityProvider = changeActivityProvider;
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>, T> MembersInjector<BaseRecyclerMvpTActivity<VB, P, T>> create(
      Provider<P> mPresenterProvider, Provider<P> changeActivityProvider) {
    return new BaseRecyclerMvpTActivity_MembersInjector<VB, P, T>(mPresenterProvider, changeActivityProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerMvpTActivity<VB, P, T> instance) {
    BaseMvpActivity_MembersInjector.<VB, P>injectMPresenter(instance, mPresenterProvider.get());
    injectChangeActivity(instance, changeActivityProvider.get());
  }

  public static <VB extends ViewBinding, P extends BasePresenter<?>, T> void injectChangeActivity(
      BaseRecyclerMvpTActivity<VB, P, T> instance, P changeActivity) {
    // This is a direct assignment with no checks, so a null from changeActivityProvider is stored
    // as is.
    instance.changeActivity = changeActivity;
  }
}
