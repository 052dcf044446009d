/*
 * Sets up the application once per process in a fixed order: route registration, an activity
 * lifecycle callback, the XUpdate checker, then MMKV storage, then the lib_um setup. MMKV must be
 * initialized before the stored flag is read. preInit always runs, while init runs only when the
 * "first_agree" flag is stored as true. The lifecycle callback sends any activity rebuilt from
 * saved state back to LaunchActivity. The update failure listener decides which update errors
 * reach the user as a toast.
 */
package com.solnerex.community.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.ext.toast
import com.solnerex.community.service.UpdateHttpService
import com.solnerex.community.ui.activity.LaunchActivity
import com.solnerex.lib_um.init
import com.solnerex.lib_um.preInit
import com.solnerex.me.ui.activity.settting.SettingActivity
import com.solnerex.provider.router.registerRoutes
import com.xuexiang.xupdate.XUpdate

class MainApplication : BaseApplication() {

    /**
     * Set to this instance at the start of onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myApplication: MainApplication

    private val TAG = "MainApplication"

    override fun onCreate() {
        super.onCreate()
        myApplication = this
        registerRoutes()
        registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
        initXUpdate()
        // MMKV.initialize returns the root directory it will store data in; defaultMMKV below
        // depends on this call having run first.
        val root =
            MMKV.initialize(this)
        println("mmkv root: $root")
        preInit(this)
        // decodeBool returns false when the key has never been written, so on a fresh install only
        // preInit runs until the flag is saved as true.
        if (MMKV.defaultMMKV().decodeBool("first_agree")) {
            Log.e("UMConfigure", MMKV.defaultMMKV().decodeBool("first_agree").toString())
            init(this)
        }
    }

    /**
     * Declared inner so that startActivity below runs on the application context, which is why the
     * intent needs FLAG_ACTIVITY_NEW_TASK.
     */
    inner class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
        /**
         * Counts started minus stopped activities; for example, A started gives 1, B started gives
         * 2, and A stopped gives 1 again.
         */
        private var foregroundActivities = 0
        private var isChangingConfiguration = false

        /**
         * Activity创建时触发
         * @param activity
         * @param savedInstanceState
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A non-null bundle also arrives when an activity is recreated after a configuration
            // change such as rotation, so that case is sent to the launch page too.
            if (savedInstanceState != null) { // 从保存的状态重建时，直接重启至启动页
                val intent = Intent(activity, LaunchActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            foregroundActivities++ // 打开Activity
            isChangingConfiguration = false
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            foregroundActivities-- // 关闭Activity
            isChangingConfiguration = activity.isChangingConfigurations
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * 初始化 xUpdate 版本更新
     */
    private fun initXUpdate() {
        // When the failure code is 2004, a toast appears only if SettingActivity is on top, so the
        // "already latest" message is shown only on the settings screen. Every other failure code
        // always shows a toast.
        XUpdate.get()
            .debug(true)
            .isWifiOnly(false) //不限制只在wifi下检查版本更新
            .isGet(true) //使用get请求检查版本
            .supportSilentInstall(false) //不支持静默安装
            .setOnUpdateFailureListener { e ->
                if (e.code == 2004) { // 已经是最新版本
                    if (AppManager.getInstance().topActivity is SettingActivity) {
                        toast(this, e.message.toString())
                    }
                } else {
                    toast(this, e.message.toString())
                }
            }
            .setIUpdateHttpService(UpdateHttpService()) //实现网络请求功能
            .init(this)
    }

}
