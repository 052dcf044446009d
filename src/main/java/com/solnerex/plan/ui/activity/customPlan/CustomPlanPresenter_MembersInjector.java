/*
 * Fills the three dependencies of a CustomPlanPresenter that already exists, for objects that are
 * not built by CustomPlanPresenter_Factory. injectMembers takes one value from each stored
 * provider. It writes the lifecycle provider and the context through
 * BasePresenter_MembersInjector, then the plan service through injectPlanService.
 */
package com.solnerex.plan.ui.activity.customPlan;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPlanPresenter_MembersInjector implements MembersInjector<CustomPlanPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public CustomPlanPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider, Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  public static MembersInjector<CustomPlanPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new CustomPlanPresenter_MembersInjector(mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  @Override
  public void injectMembers(CustomPlanPresenter instance) {
    // Each call asks the providers again, so injecting the same presenter twice can replace its
    // fields with different objects when the providers are unscoped.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectPlanService(instance, planServiceProvider.get());
  }

  public static void injectPlanService(CustomPlanPresenter instance, PlanService planService) {
    // This plain field write is also used by CustomPlanPresenter_Factory, so planService must stay
    // visible within this package.
    instance.planService = planService;
  }
}
