/*
 * Dagger module that binds a supplied RxLifecycle LifecycleProvider without a scope, yet every
 * request returns the constructor's instance.
 */
package com.solnerex.baselibrary.di.module

import com.trello.rxlifecycle4.LifecycleProvider

import dagger.Module
import dagger.Provides

@Module
class LifecycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {
    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
