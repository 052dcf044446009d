/*
 * Builds PlanServiceImpl objects in two steps. It first calls the no-argument constructor, then
 * sets the repository field through PlanServiceImpl_MembersInjector with a value taken from the
 * repository provider.
 */
package com.solnerex.plan.service.impl;

import com.solnerex.plan.data.repository.PlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanServiceImpl_Factory implements Factory<PlanServiceImpl> {
  private final Provider<PlanRepository> repositoryProvider;

  public PlanServiceImpl_Factory(Provider<PlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlanServiceImpl get() {
    PlanServiceImpl instance = newInstance();
    // The repository is assigned only after construction, so PlanServiceImpl's constructor and
    // field initializers see it as null.
    PlanServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PlanServiceImpl_Factory create(Provider<PlanRepository> repositoryProvider) {
    return new PlanServiceImpl_Factory(repositoryProvider);
  }

  public static PlanServiceImpl newInstance() {
    return new PlanServiceImpl();
  }
}
