/*
 * Builds a MineServiceImpl in two steps: the no-argument constructor through newInstance, then
 * field injection of the repository through MineServiceImpl_MembersInjector.
 */
package com.solnerex.me.service.impl;

import com.solnerex.me.data.repository.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineServiceImpl_Factory implements Factory<MineServiceImpl> {
  private final Provider<MineRepository> repositoryProvider;

  public MineServiceImpl_Factory(Provider<MineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MineServiceImpl get() {
    // The repository is assigned only after construction, so MineServiceImpl's constructor cannot
    // use it. Each call to get asks repositoryProvider again.
    MineServiceImpl instance = newInstance();
    MineServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MineServiceImpl_Factory create(Provider<MineRepository> repositoryProvider) {
    return new MineServiceImpl_Factory(repositoryProvider);
  }

  public static MineServiceImpl newInstance() {
    return new MineServiceImpl();
  }
}
