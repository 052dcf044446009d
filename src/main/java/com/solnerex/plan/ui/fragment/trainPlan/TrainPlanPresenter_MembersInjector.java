/*
 * Fills the injectable fields of an already constructed TrainPlanPresenter. The lifecycle provider
 * and context go in through the base presenter's injector, then planService. injectMembers pulls
 * one value from each provider per call, so injecting the same instance twice overwrites its
 * fields. TrainPlanPresenter_Factory reuses the static injectPlanService after it constructs a
 * presenter.
 */
package com.solnerex.plan.ui.fragment.trainPlan;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainPlanPresenter_MembersInjector implements MembersInjector<TrainPlanPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public TrainPlanPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  public static MembersInjector<TrainPlanPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new TrainPlanPresenter_MembersInjector(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  @Override
  public void injectMembers(TrainPlanPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectPlanService(instance, planServiceProvider.get());
  }

  /**
   * Writes the field directly, so planService must stay accessible from this package. There is no
   * null check, so a null service is stored as given.
   */
  public static void injectPlanService(TrainPlanPresenter instance, PlanService planService) {
    instance.planService = planService;
  }
}
