/*
 * Sets the lifecycle provider, context and plan service on a PlanDetailPresenter that already
 * exists. injectMembers draws each value from its stored provider, writing the first two through
 * BasePresenter_MembersInjector and the plan service through injectPlanService.
 * PlanDetailPresenter_Factory reuses injectPlanService when it builds new presenters.
 */
package com.solnerex.plan.ui.activity.planDetail;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanDetailPresenter_MembersInjector implements MembersInjector<PlanDetailPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public PlanDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  public static MembersInjector<PlanDetailPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new PlanDetailPresenter_MembersInjector(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  @Override
  public void injectMembers(PlanDetailPresenter instance) {
    // A second injectMembers call on the same presenter fetches fresh values and overwrites the
    // earlier ones when the providers are unscoped.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectPlanService(instance, planServiceProvider.get());
  }

  public static void injectPlanService(PlanDetailPresenter instance, PlanService planService) {
    // This is a plain field assignment, so planService must stay visible within this package; a
    // null value is stored without any check.
    instance.planService = planService;
  }
}
