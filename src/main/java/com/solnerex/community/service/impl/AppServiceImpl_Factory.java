/*
 * Builds AppServiceImpl objects in two steps: the no-argument constructor creates the instance,
 * then AppServiceImpl_MembersInjector sets its repository field from the provider.
 */
package com.solnerex.community.service.impl;

import com.solnerex.lib_ble.data.repository.BleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppServiceImpl_Factory implements Factory<AppServiceImpl> {
    private final Provider<BleRepository> repositoryProvider;

    public AppServiceImpl_Factory(Provider<BleRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AppServiceImpl get() {
        AppServiceImpl instance = newInstance();
        // The repository is assigned only after construction, so it is still unset while
        // AppServiceImpl's constructor runs.
        AppServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static AppServiceImpl_Factory create(Provider<BleRepository> repositoryProvider) {
        return new AppServiceImpl_Factory(repositoryProvider);
    }

    public static AppServiceImpl newInstance() {
        return new AppServiceImpl();
    }
}
