/*
 * Fills the repository field of an existing AppServiceImpl in one of two ways. injectMembers pulls
 * a BleRepository from the stored provider, while the static injectRepository takes one directly
 * and is also what AppServiceImpl_Factory calls after construction.
 */
package com.solnerex.community.service.impl;

import com.solnerex.lib_ble.data.repository.BleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppServiceImpl_MembersInjector implements MembersInjector<AppServiceImpl> {
    private final Provider<BleRepository> repositoryProvider;

    public AppServiceImpl_MembersInjector(Provider<BleRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AppServiceImpl> create(Provider<BleRepository> repositoryProvider) {
        return new AppServiceImpl_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(AppServiceImpl instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(AppServiceImpl instance, BleRepository repository) {
        // Writes the field directly, so repository must be reachable from this package, and each
        // call overwrites any earlier value.
        instance.repository = repository;
    }
}
