/*
 * Creates ExerciseHistoryPresenter objects for injection. Each get constructs a new presenter and
 * then assigns the lifecycle provider, the context and the plan service, in that order, from the
 * providers given at creation. The first two are written through BasePresenter_MembersInjector and
 * the last through ExerciseHistoryPresenter_MembersInjector.injectPlanService. The static create
 * method builds the factory, and newInstance builds a presenter with nothing injected.
 */
package com.solnerex.plan.ui.activity.history;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseHistoryPresenter_Factory implements Factory<ExerciseHistoryPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public ExerciseHistoryPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public ExerciseHistoryPresenter get() {
    ExerciseHistoryPresenter instance = newInstance();
    // The assignments run after the constructor returns, so code in the constructor sees these
    // three fields unset. Every get fetches new values from the providers.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    ExerciseHistoryPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    return instance;
  }

  public static ExerciseHistoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new ExerciseHistoryPresenter_Factory(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  /**
   * Returns a presenter with no dependencies set; callers must inject the lifecycle provider,
   * context and plan service before using it.
   */
  public static ExerciseHistoryPresenter newInstance() {
    return new ExerciseHistoryPresenter();
  }
}
