/*
 * Supplies the three dependencies of an existing FinishTrainingPresenter. On each call,
 * injectMembers pulls a lifecycle provider, a context and a user service from the stored
 * providers, and passes the first two to BasePresenter_MembersInjector. The static
 * injectUserService is shared with FinishTrainingPresenter_Factory, so both paths set userService
 * the same way.
 */
package com.solnerex.community.ui.activity.finishtraining;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishTrainingPresenter_MembersInjector implements MembersInjector<FinishTrainingPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<UserService> userServiceProvider;

    public FinishTrainingPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<UserService> userServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<FinishTrainingPresenter> create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<UserService> userServiceProvider) {
        return new FinishTrainingPresenter_MembersInjector(mLifecycleProvider, mContextProvider, userServiceProvider);
    }

    @Override
    public void injectMembers(FinishTrainingPresenter instance) {
        // Base-presenter fields are written before userService. Each call asks the providers
        // again, so repeated injection replaces the earlier objects with whatever the providers
        // now return.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        injectUserService(instance, userServiceProvider.get());
    }

    public static void injectUserService(FinishTrainingPresenter instance, UserService userService) {
        // A plain field write with no null check, and the field must be reachable from this
        // package.
        instance.userService = userService;
    }
}
