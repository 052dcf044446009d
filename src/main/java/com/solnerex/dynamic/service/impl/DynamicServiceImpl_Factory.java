/*
 * Builds a DynamicServiceImpl by calling its no-argument constructor and then setting its
 * repository field from the stored provider, so each get call yields a new instance with its
 * repository set.
 */
package com.solnerex.dynamic.service.impl;

import com.solnerex.dynamic.data.repository.DynamicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicServiceImpl_Factory implements Factory<DynamicServiceImpl> {
  private final Provider<DynamicRepository> repositoryProvider;

  public DynamicServiceImpl_Factory(Provider<DynamicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DynamicServiceImpl get() {
    DynamicServiceImpl instance = newInstance();
    // The repository is set only after construction, so the DynamicServiceImpl constructor sees
    // the field still unset.
    DynamicServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DynamicServiceImpl_Factory create(
      Provider<DynamicRepository> repositoryProvider) {
    return new DynamicServiceImpl_Factory(repositoryProvider);
  }

  public static DynamicServiceImpl newInstance() {
    return new DynamicServiceImpl();
  }
}
