/*
 * Supplies MyVisitPresenter objects. get() builds one with the no-argument constructor, then sets
 * the lifecycle provider and context through BasePresenter_MembersInjector and the user service
 * through MyVisitPresenter_MembersInjector.injectUserService. The providers are only stored at
 * construction and each is read once per get() call, so every call yields a separate presenter
 * carrying whatever those providers return then.
 */
package com.solnerex.me.ui.activity.myVisit;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVisitPresenter_Factory implements Factory<MyVisitPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<UserService> userServiceProvider;

    public MyVisitPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
                                    Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public MyVisitPresenter get() {
        MyVisitPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        MyVisitPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same three providers in the same order.
     */
    public static MyVisitPresenter_Factory create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<UserService> userServiceProvider) {
        return new MyVisitPresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider);
    }

    /**
     * Skips all injection, so the returned presenter has no context, lifecycle provider or user
     * service yet.
     */
    public static MyVisitPresenter newInstance() {
        return new MyVisitPresenter();
    }
}
