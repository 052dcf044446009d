/*
 * Fills the injectable fields of an already constructed `MainPresenter` from four providers.
 * `injectMembers` sets the `BasePresenter` fields through `BasePresenter_MembersInjector` and then
 * the presenter's own `bleService` and `loginService`. The static inject methods are also used by
 * `MainPresenter_Factory`, so both routes write the same fields in the same order.
 */
package com.solnerex.community.ui.activity.main;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.login.service.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<BleService> bleServiceProvider;

    private final Provider<LoginService> loginServiceProvider;

    public MainPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<BleService> bleServiceProvider,
            Provider<LoginService> loginServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.bleServiceProvider = bleServiceProvider;
        this.loginServiceProvider = loginServiceProvider;
    }

    public static MembersInjector<MainPresenter> create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<BleService> bleServiceProvider, Provider<LoginService> loginServiceProvider) {
        return new MainPresenter_MembersInjector(mLifecycleProvider, mContextProvider, bleServiceProvider, loginServiceProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Each call asks every provider once; injecting the same presenter twice overwrites its
        // fields with the providers' current results.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        injectBleService(instance, bleServiceProvider.get());
        injectLoginService(instance, loginServiceProvider.get());
    }

    /**
     * Assigns the field directly, so `bleService` and `loginService` must stay non-private and
     * visible within this package.
     */
    public static void injectBleService(MainPresenter instance, BleService bleService) {
        instance.bleService = bleService;
    }

    public static void injectLoginService(MainPresenter instance, LoginService loginService) {
        instance.loginService = loginService;
    }
}
