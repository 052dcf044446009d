/*
 * Sets up the process-wide objects at startup: the static instance, the Dagger AppComponent built
 * around AppModule, and ARouter. Code that reads instance or appComponent must run after this
 * onCreate, because both are lateinit and throw if read earlier.
 */
package com.solnerex.baselibrary.core

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.di.component.AppComponent
import com.solnerex.baselibrary.di.component.DaggerAppComponent
import com.solnerex.baselibrary.di.module.AppModule

/**
 * 应用基类：应用组件与路由。MMKV is initialised by the subclass, after this onCreate.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        ARouter.init(this)
    }

    companion object {
        lateinit var instance: BaseApplication
        lateinit var appComponent: AppComponent
    }
}
