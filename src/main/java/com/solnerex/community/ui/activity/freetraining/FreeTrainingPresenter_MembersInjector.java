/*
 * Sets the lifecycle provider, context and BleService on a FreeTrainingPresenter created
 * elsewhere. injectMembers draws one value from each stored provider. It hands the first two to
 * BasePresenter_MembersInjector and the BleService to injectBleService, which
 * FreeTrainingPresenter_Factory also calls right after construction.
 */
package com.solnerex.community.ui.activity.freetraining;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrainingPresenter_MembersInjector implements MembersInjector<FreeTrainingPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<BleService> bleServiceProvider;

    public FreeTrainingPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<BleService> bleServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.bleServiceProvider = bleServiceProvider;
    }

    public static MembersInjector<FreeTrainingPresenter> create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<BleService> bleServiceProvider) {
        return new FreeTrainingPresenter_MembersInjector(mLifecycleProvider, mContextProvider, bleServiceProvider);
    }

    @Override
    public void injectMembers(FreeTrainingPresenter instance) {
        // The order matches the factory's get, so a presenter is filled the same way whichever
        // path sets it up.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        injectBleService(instance, bleServiceProvider.get());
    }

    public static void injectBleService(FreeTrainingPresenter instance, BleService bleService) {
        // Assigns directly with no check, so a null BleService from the provider ends up in the
        // field unchanged.
        instance.bleService = bleService;
    }
}
