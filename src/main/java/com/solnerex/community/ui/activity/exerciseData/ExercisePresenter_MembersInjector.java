/*
 * Injects dependencies into an ExercisePresenter that already exists. injectMembers reads each of
 * the four providers once per call. It writes the two base-presenter fields through
 * BasePresenter_MembersInjector before the user and app services. The static injectUserService and
 * injectAppService are also used by ExercisePresenter_Factory.
 */
package com.solnerex.community.ui.activity.exerciseData;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.community.service.AppService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisePresenter_MembersInjector implements MembersInjector<ExercisePresenter> {
    private final Provider<LifecycleProvider<?>> mLifecycleProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<AppService> appServiceProvider;

    public ExercisePresenter_MembersInjector(Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
            Provider<AppService> appServiceProvider) {
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContextProvider = mContextProvider;
        this.userServiceProvider = userServiceProvider;
        this.appServiceProvider = appServiceProvider;
    }

    public static MembersInjector<ExercisePresenter> create(
            Provider<LifecycleProvider<?>> mLifecycleProvider,
            Provider<Context> mContextProvider, Provider<UserService> userServiceProvider,
            Provider<AppService> appServiceProvider) {
        return new ExercisePresenter_MembersInjector(mLifecycleProvider, mContextProvider, userServiceProvider, appServiceProvider);
    }

    @Override
    public void injectMembers(ExercisePresenter instance) {
        // Base fields are written first, then this class's own. Calling injectMembers again
        // replaces all four fields with new provider results.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectAppService(instance, appServiceProvider.get());
    }

    /**
     * A plain field assignment with no null check, so a null UserService is stored as it is, and
     * the field must not be private.
     */
    public static void injectUserService(ExercisePresenter instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * Works like injectUserService but for appService, and ExercisePresenter_Factory calls it
     * right after construction.
     */
    public static void injectAppService(ExercisePresenter instance, AppService appService) {
        instance.appService = appService;
    }
}
