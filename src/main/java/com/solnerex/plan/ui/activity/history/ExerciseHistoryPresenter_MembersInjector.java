/*
 * Injects the lifecycle provider, context and plan service into an ExerciseHistoryPresenter that
 * was constructed elsewhere. injectMembers reads one value from each stored provider and assigns
 * them in a fixed order. The lifecycle provider and context go through
 * BasePresenter_MembersInjector, and the plan service goes through injectPlanService, which
 * ExerciseHistoryPresenter_Factory also calls.
 */
package com.solnerex.plan.ui.activity.history;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseHistoryPresenter_MembersInjector implements MembersInjector<ExerciseHistoryPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public ExerciseHistoryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  public static MembersInjector<ExerciseHistoryPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new ExerciseHistoryPresenter_MembersInjector(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  @Override
  public void injectMembers(ExerciseHistoryPresenter instance) {
    // The providers are queried on every call, so repeating the injection on one presenter may
    // swap in new objects if the bindings are not scoped.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectPlanService(instance, planServiceProvider.get());
  }

  public static void injectPlanService(ExerciseHistoryPresenter instance, PlanService planService) {
    // The value is written straight to the field, which therefore must be reachable from this
    // package; passing null leaves the field null.
    instance.planService = planService;
  }
}
