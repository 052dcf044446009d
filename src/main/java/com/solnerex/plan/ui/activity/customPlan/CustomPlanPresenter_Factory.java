/*
 * Creates CustomPlanPresenter objects for injection. Each get builds a new presenter with the
 * no-argument constructor and then fills three fields from the stored providers. The lifecycle
 * provider and context go through BasePresenter_MembersInjector, and the plan service goes through
 * CustomPlanPresenter_MembersInjector. The static create method builds the factory, and
 * newInstance builds a bare presenter.
 */
package com.solnerex.plan.ui.activity.customPlan;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPlanPresenter_Factory implements Factory<CustomPlanPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public CustomPlanPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public CustomPlanPresenter get() {
    CustomPlanPresenter instance = newInstance();
    // These fields are written after the constructor has finished, so none of them can be used
    // inside the constructor. Each get asks every provider again.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    CustomPlanPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    return instance;
  }

  public static CustomPlanPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new CustomPlanPresenter_Factory(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  /**
   * Returns a presenter whose three injected fields are still unset; it has to pass through an
   * injector before it is used.
   */
  public static CustomPlanPresenter newInstance() {
    return new CustomPlanPresenter();
  }
}
