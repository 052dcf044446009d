/*
 * Fills the repository field of a MineServiceImpl that already exists. injectMembers takes the
 * value from repositoryProvider, while the static injectRepository takes it as an argument and is
 * also called by MineServiceImpl_Factory.
 */
package com.solnerex.me.service.impl;

import com.solnerex.me.data.repository.MineRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineServiceImpl_MembersInjector implements MembersInjector<MineServiceImpl> {
  private final Provider<MineRepository> repositoryProvider;

  public MineServiceImpl_MembersInjector(Provider<MineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MineServiceImpl> create(
      Provider<MineRepository> repositoryProvider) {
    return new MineServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MineServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MineServiceImpl instance, MineRepository repository) {
    // Writes the field directly, so repository must stay non-private and reachable from this
    // package. A null argument is stored as given.
    instance.repository = repository;
  }
}
