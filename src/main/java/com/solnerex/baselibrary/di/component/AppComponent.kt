/*
 * Dagger singleton root component built from AppModule that exposes the Application to dependent
 * components.
 */
package com.solnerex.baselibrary.di.component

import android.app.Application

import com.solnerex.baselibrary.di.module.AppModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun application(): Application
}
