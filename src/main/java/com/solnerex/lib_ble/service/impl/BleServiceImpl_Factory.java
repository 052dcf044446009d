/*
 * Dagger factory that builds a BleServiceImpl with its no-argument constructor, then sets its
 * repository field from the stored provider. Each get call creates a new instance and asks the
 * provider for a repository.
 */
package com.solnerex.lib_ble.service.impl;

import com.solnerex.lib_ble.data.repository.BleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BleServiceImpl_Factory implements Factory<BleServiceImpl> {
  private final Provider<BleRepository> repositoryProvider;

  public BleServiceImpl_Factory(Provider<BleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BleServiceImpl get() {
    BleServiceImpl instance = newInstance();
    // Injection has to follow construction because the repository is a field, not a constructor
    // argument.
    BleServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BleServiceImpl_Factory create(Provider<BleRepository> repositoryProvider) {
    return new BleServiceImpl_Factory(repositoryProvider);
  }

  public static BleServiceImpl newInstance() {
    return new BleServiceImpl();
  }
}
