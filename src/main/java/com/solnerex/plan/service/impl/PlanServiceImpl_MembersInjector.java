/*
 * Sets the repository field of a PlanServiceImpl that already exists. injectMembers takes the
 * value from the stored provider, while the static injectRepository takes it as an argument;
 * PlanServiceImpl_Factory calls injectRepository directly.
 */
package com.solnerex.plan.service.impl;

import com.solnerex.plan.data.repository.PlanRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanServiceImpl_MembersInjector implements MembersInjector<PlanServiceImpl> {
  private final Provider<PlanRepository> repositoryProvider;

  public PlanServiceImpl_MembersInjector(Provider<PlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlanServiceImpl> create(
      Provider<PlanRepository> repositoryProvider) {
    return new PlanServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlanServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PlanServiceImpl instance, PlanRepository repository) {
    // This is a direct field write, so repository must stay visible within this package; a null
    // argument is stored unchanged.
    instance.repository = repository;
  }
}
