/*
 * Dagger module that binds the Application given at construction as a singleton for AppComponent.
 */
package com.solnerex.baselibrary.di.module

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Singleton
    @Provides
    fun provideApplication(): Application {
        return application
    }
}
