/*
 * Creates FreeTrainingPresenter objects whose own dependency is a BleService, next to the
 * lifecycle provider and context held by the base presenter. get constructs a bare presenter and
 * sets the two base fields through BasePresenter_MembersInjector. It then sets bleService through
 * FreeTrainingPresenter_MembersInjector and returns the presenter.
 */
package com.solnerex.community.ui.activity.freetraining;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeTrainingPresenter_Factory implements Factory<FreeTrainingPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<BleService> bleServiceProvider;

    public FreeTrainingPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<BleService> bleServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.bleServiceProvider = bleServiceProvider;
    }

    @Override
    public FreeTrainingPresenter get() {
        // Each call makes a new presenter and calls every provider once. A BleService provider
        // that returns the same object therefore lets several presenters share one BleService.
        FreeTrainingPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        FreeTrainingPresenter_MembersInjector.injectBleService(instance, bleServiceProvider.get());
        return instance;
    }

    public static FreeTrainingPresenter_Factory create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<BleService> bleServiceProvider) {
        return new FreeTrainingPresenter_Factory(mLifecycleProvider, mContextProvider, bleServiceProvider);
    }

    /**
     * Skips injection, so the result has no bleService, lifecycle provider or context until an
     * injector runs.
     */
    public static FreeTrainingPresenter newInstance() {
        return new FreeTrainingPresenter();
    }
}
