/*
 * Dagger component scoped with FragmentScope that depends on AppComponent, so the Application
 * binding is available to it alongside its own modules. Context and Activity are cached once per
 * component instance, while the lifecycle provider is unscoped.
 */
package com.solnerex.baselibrary.di.component

import android.app.Activity
import android.content.Context

import com.trello.rxlifecycle4.LifecycleProvider
import com.solnerex.baselibrary.di.module.FragmentModule
import com.solnerex.baselibrary.di.module.LifecycleProviderModule
import com.solnerex.baselibrary.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [FragmentModule::class, LifecycleProviderModule::class]
)
interface FragmentComponent {
    fun context(): Context
    fun activity(): Activity
    fun lifecycleProvider(): LifecycleProvider<*>
}
