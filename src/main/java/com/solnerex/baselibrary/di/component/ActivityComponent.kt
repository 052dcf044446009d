/*
 * Declares the per-activity Dagger graph. It takes the app-wide bindings from AppComponent, adds
 * ActivityModule and LifecycleProviderModule, and exposes the activity, its context and its
 * lifecycle provider within ActivityScope.
 */
package com.solnerex.baselibrary.di.component

import android.app.Activity
import android.content.Context
import com.trello.rxlifecycle4.LifecycleProvider
import com.solnerex.baselibrary.di.module.ActivityModule
import com.solnerex.baselibrary.di.module.LifecycleProviderModule
import com.solnerex.baselibrary.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ActivityModule::class, LifecycleProviderModule::class]
)
interface ActivityComponent {
    fun context(): Context
    fun activity(): Activity
    fun lifecycleProvider(): LifecycleProvider<*>
}
