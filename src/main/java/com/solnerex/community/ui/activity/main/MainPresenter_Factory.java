/*
 * A Dagger factory builds `MainPresenter` instances. `newInstance()` runs the no-argument
 * constructor, and `get()` then fills fields from four providers, the two `BasePresenter` fields
 * first and then `bleService` and `loginService`. Each `get()` yields a new presenter and asks
 * every provider once, so any sharing of the injected objects depends on the providers passed to
 * `create()`.
 */
package com.solnerex.community.ui.activity.main;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.login.service.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * Providers are stored instead of values, so each `get()` resolves its dependencies afresh.
     */
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<BleService> bleServiceProvider;

    private final Provider<LoginService> loginServiceProvider;

    public MainPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<BleService> bleServiceProvider,
            Provider<LoginService> loginServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.bleServiceProvider = bleServiceProvider;
        this.loginServiceProvider = loginServiceProvider;
    }

    @Override
    public MainPresenter get() {
        // Fields are filled only after construction, so the presenter's constructor cannot use
        // them.
        MainPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        MainPresenter_MembersInjector.injectBleService(instance, bleServiceProvider.get());
        MainPresenter_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
        return instance;
    }

    public static MainPresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<BleService> bleServiceProvider,
            Provider<LoginService> loginServiceProvider) {
        return new MainPresenter_Factory(mLifecycleProvider, mContextProvider, bleServiceProvider, loginServiceProvider);
    }

    /**
     * Builds a presenter with no fields injected.
     */
    public static MainPresenter newInstance() {
        return new MainPresenter();
    }
}
