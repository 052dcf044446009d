/*
 * Supplies a TrainPlanPresenter on request. get builds one with the no-argument constructor, then
 * fills its base presenter fields and its plan service from the three providers. Each call makes a
 * fresh instance and pulls fresh values, so any sharing depends on the providers themselves.
 */
package com.solnerex.plan.ui.fragment.trainPlan;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainPlanPresenter_Factory implements Factory<TrainPlanPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public TrainPlanPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public TrainPlanPresenter get() {
    // Fields are injected after construction, so the constructor and init blocks cannot use
    // planService, mContext or the lifecycle provider. The base presenter fields are set before
    // planService.
    TrainPlanPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    TrainPlanPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    return instance;
  }

  public static TrainPlanPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new TrainPlanPresenter_Factory(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  /**
   * Builds the presenter bare. None of its injected fields are set until get fills them.
   */
  public static TrainPlanPresenter newInstance() {
    return new TrainPlanPresenter();
  }
}
