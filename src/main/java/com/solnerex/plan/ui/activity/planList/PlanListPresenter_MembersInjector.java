/*
 * Fills the dependencies of a PlanListPresenter that already exists, for instances not built by
 * PlanListPresenter_Factory. injectMembers() pulls one value from each stored provider and assigns
 * them in a fixed order: lifecycle provider and Context through BasePresenter_MembersInjector,
 * then PlanService directly into the presenter's planService field. The factory calls the same
 * static injectPlanService(), so both paths set that field the same way.
 */
package com.solnerex.plan.ui.activity.planList;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.plan.service.PlanService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanListPresenter_MembersInjector implements MembersInjector<PlanListPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlanService> planServiceProvider;

  public PlanListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.planServiceProvider = planServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers().
   */
  public static MembersInjector<PlanListPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<PlanService> planServiceProvider) {
    return new PlanListPresenter_MembersInjector(
        mLifecycleProvider, mContextProvider, planServiceProvider);
  }

  @Override
  public void injectMembers(PlanListPresenter instance) {
    // Each call fetches values from the providers again, so injecting the same presenter twice
    // overwrites its fields with whatever the providers return at that moment.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectPlanService(instance, planServiceProvider.get());
  }

  /**
   * Writes the field directly, so planService must be visible from this package; a null argument
   * is stored as given.
   */
  public static void injectPlanService(PlanListPresenter instance, PlanService planService) {
    instance.planService = planService;
  }
}
