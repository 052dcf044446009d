/*
 * Supplies the PlanService binding for injection by passing a PlanServiceImpl, fetched from its
 * provider, to PlanModule's provideLoginService and returning what that method gives back.
 */
package com.solnerex.plan.di.module;

import com.solnerex.plan.service.PlanService;
import com.solnerex.plan.service.impl.PlanServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanModule_ProvideLoginServiceFactory implements Factory<PlanService> {
  private final PlanModule module;

  private final Provider<PlanServiceImpl> planServiceProvider;

  public PlanModule_ProvideLoginServiceFactory(PlanModule module,
      Provider<PlanServiceImpl> planServiceProvider) {
    this.module = module;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public PlanService get() {
    // A PlanServiceImpl is requested from the provider on every get, so whether the same object is
    // reused depends on how that provider is scoped.
    return provideLoginService(module, planServiceProvider.get());
  }

  public static PlanModule_ProvideLoginServiceFactory create(PlanModule module,
      Provider<PlanServiceImpl> planServiceProvider) {
    return new PlanModule_ProvideLoginServiceFactory(module, planServiceProvider);
  }

  public static PlanService provideLoginService(PlanModule instance,
      PlanServiceImpl planService) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the classes that depend on PlanService.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(planService));
  }
}
