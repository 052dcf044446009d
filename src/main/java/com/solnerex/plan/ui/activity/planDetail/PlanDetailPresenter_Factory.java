/*
 * Creates PlanDetailPresenter objects for injection. Each get constructs a new presenter and then
 * fills three fields from the providers held since construction of the factory. The lifecycle
 * provider and context go through BasePresenter_MembersInjector, and the plan service goes through
 * PlanDetailPresenter_MembersInjector. The static create method builds the factory, and
 * newInstance builds a presenter with nothing injected.
 */
package com.solnerex.plan.ui.activity.planDetail;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanDetailPresenter_Factory implements Factory<PlanDetailPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public PlanDetailPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public PlanDetailPresenter get() {
    PlanDetailPresenter instance = newInstance();
    // The fields are set only after the constructor has run, so they are unusable inside it. Each
    // get fetches a value from every provider again.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    PlanDetailPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    return instance;
  }

  public static PlanDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new PlanDetailPresenter_Factory(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  /**
   * Returns a presenter with its lifecycle provider, context and plan service unset; it must be
   * injected before use.
   */
  public static PlanDetailPresenter newInstance() {
    return new PlanDetailPresenter();
  }
}
