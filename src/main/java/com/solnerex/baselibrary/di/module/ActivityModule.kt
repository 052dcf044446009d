/*
 * Dagger module that binds a supplied Activity and a Context, each cached once per ActivityScope
 * component.
 */
package com.solnerex.baselibrary.di.module

import android.app.Activity
import android.content.Context

import com.solnerex.baselibrary.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @ActivityScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @ActivityScope
    @Provides
    fun provideContext(): Context {
        // This is the application context rather than the activity, so it outlives the activity.
        return activity.applicationContext
    }
}
