/*
 * Creates FinishTrainingPresenter objects with a no-argument constructor. It then writes the
 * lifecycle provider and the context through BasePresenter_MembersInjector, and the user service
 * through FinishTrainingPresenter_MembersInjector. Unlike the exercise presenter, this one takes
 * no AppService. Every get call returns a new presenter and queries each provider once.
 */
package com.solnerex.community.ui.activity.finishtraining;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishTrainingPresenter_Factory implements Factory<FinishTrainingPresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<UserService> userServiceProvider;

    public FinishTrainingPresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<UserService> userServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public FinishTrainingPresenter get() {
        // None of the three fields is set during construction. They are filled in this order: the
        // base lifecycle provider, the base context, then the user service.
        FinishTrainingPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        FinishTrainingPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
        return instance;
    }

    public static FinishTrainingPresenter_Factory create(
            Provider<LifecycleProvider<?>> mLifecycleProvider, Provider<Context> mContextProvider,
            Provider<UserService> userServiceProvider) {
        return new FinishTrainingPresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider);
    }

    /**
     * Gives an uninjected presenter whose three fields stay unset until an injector fills them.
     */
    public static FinishTrainingPresenter newInstance() {
        return new FinishTrainingPresenter();
    }
}
