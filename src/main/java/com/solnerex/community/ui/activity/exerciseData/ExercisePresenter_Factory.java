/*
 * Creates ExercisePresenter objects and sets four dependencies after construction. The lifecycle
 * provider and the context go through BasePresenter_MembersInjector, and the user and app services
 * go through ExercisePresenter_MembersInjector. Each get call builds a new presenter and asks
 * every provider once, so whether presenters share a dependency depends on the providers passed to
 * create.
 */
package com.solnerex.community.ui.activity.exerciseData;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.community.service.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisePresenter_Factory implements Factory<ExercisePresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<AppService> appServiceProvider;

    public ExercisePresenter_Factory(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
            Provider<AppService> appServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.userServiceProvider = userServiceProvider;
        this.appServiceProvider = appServiceProvider;
    }

    @Override
    public ExercisePresenter get() {
        ExercisePresenter instance = newInstance();
        // Base-class fields are set before the ExercisePresenter fields, the same order
        // ExercisePresenter_MembersInjector.injectMembers uses. None of the four dependencies is
        // present while the constructor runs.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        ExercisePresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
        ExercisePresenter_MembersInjector.injectAppService(instance, appServiceProvider.get());
        return instance;
    }

    public static ExercisePresenter_Factory create(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
            Provider<AppService> appServiceProvider) {
        return new ExercisePresenter_Factory(mLifecycleProvider, mContextProvider, userServiceProvider, appServiceProvider);
    }

    /**
     * Returns a bare presenter with no fields injected. A caller using it directly must set all
     * four fields itself, for example through ExercisePresenter_MembersInjector.
     */
    public static ExercisePresenter newInstance() {
        return new ExercisePresenter();
    }
}
