/*
 * Injects dependencies into a MyVisitPresenter built elsewhere. injectMembers reads the lifecycle
 * provider, context and user service providers once each and assigns the results, base-class
 * fields first. The static injectUserService is shared with MyVisitPresenter_Factory, so a
 * presenter from either path gets its user service from the same assignment.
 */
package com.solnerex.me.ui.activity.myVisit;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVisitPresenter_MembersInjector implements MembersInjector<MyVisitPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<UserService> userServiceProvider;

    public MyVisitPresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
                                            Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * Only wraps the providers; nothing is read from them until injectMembers runs.
     */
    public static MembersInjector<MyVisitPresenter> create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<UserService> userServiceProvider) {
        return new MyVisitPresenter_MembersInjector(mLifecycleProvider, mContextProvider,
                userServiceProvider);
    }

    @Override
    public void injectMembers(MyVisitPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        injectUserService(instance, userServiceProvider.get());
    }

    /**
     * Direct field write, which needs userService to be reachable from this package. A null
     * argument is stored as it is.
     */
    public static void injectUserService(MyVisitPresenter instance, UserService userService) {
        instance.userService = userService;
    }
}
