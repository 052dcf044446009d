/*
 * Builds PlanListPresenter instances and fills in their dependencies. get() creates a bare
 * presenter with newInstance(). It then passes the lifecycle provider and Context to
 * BasePresenter_MembersInjector, and the PlanService to PlanListPresenter_MembersInjector. The
 * three providers are fixed at construction, and every get() call asks each of them again, so
 * whether presenters share those objects depends on what the providers return.
 */
package com.solnerex.plan.ui.activity.planList;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanListPresenter_Factory implements Factory<PlanListPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public PlanListPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public PlanListPresenter get() {
    // Injection runs only after construction, so the presenter's constructor cannot use any of the
    // three dependencies. The base-class values are set before planService.
    PlanListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    PlanListPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that only forwards the three providers.
   */
  public static PlanListPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new PlanListPresenter_Factory(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  /**
   * Returns a presenter with nothing injected; a caller using this directly must supply the
   * dependencies itself.
   */
  public static PlanListPresenter newInstance() {
    return new PlanListPresenter();
  }
}
