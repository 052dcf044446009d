/*
 * Dagger members injector that assigns a BleRepository to a BleServiceImpl's repository field. The
 * static injectRepository is also called by the factory, so both paths set the field the same way.
 */
package com.solnerex.lib_ble.service.impl;

import com.solnerex.lib_ble.data.repository.BleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BleServiceImpl_MembersInjector implements MembersInjector<BleServiceImpl> {
  private final Provider<BleRepository> repositoryProvider;

  public BleServiceImpl_MembersInjector(Provider<BleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BleServiceImpl> create(
      Provider<BleRepository> repositoryProvider) {
    return new BleServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BleServiceImpl instance) {
    // Pulls a repository from the provider on each call, so the provider decides whether instances
    // are shared.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BleServiceImpl instance, BleRepository repository) {
    instance.repository = repository;
  }
}
