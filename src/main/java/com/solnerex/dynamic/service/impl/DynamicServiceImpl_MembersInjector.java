/*
 * Sets the repository field of an existing DynamicServiceImpl, either through injectMembers with a
 * stored provider or through the static injectRepository with a value already in hand.
 * DynamicServiceImpl_Factory uses the static form after it builds an instance.
 */
package com.solnerex.dynamic.service.impl;

import com.solnerex.dynamic.data.repository.DynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicServiceImpl_MembersInjector implements MembersInjector<DynamicServiceImpl> {
  private final Provider<DynamicRepository> repositoryProvider;

  public DynamicServiceImpl_MembersInjector(Provider<DynamicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DynamicServiceImpl> create(
      Provider<DynamicRepository> repositoryProvider) {
    return new DynamicServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DynamicServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DynamicServiceImpl instance,
      DynamicRepository repository) {
    // Writes the field directly, so the field cannot be private, and any earlier value is
    // replaced.
    instance.repository = repository;
  }
}
