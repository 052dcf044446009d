@file:JvmName("LoginPresenterKt")

package com.solnerex.login.ui.login

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.util.Internals
import com.solnerex.lib_db.AppDatabase
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.ui.bindPhone.BindPhoneActivity
import com.solnerex.login.ui.info.InfoActivity
import org.greenrobot.eventbus.EventBus

/**
 * Overwrites token, refresh_token and isNew in the default MMKV on every login that returns a user;
 * an unbound third-party account (no user) stores nothing.
 */
internal fun saveToken(t: LoginDataBean) {
    if (t.user == null) return
    val kv = MMKV.defaultMMKV()
    kv.encode("token", t.accessToken)
    kv.encode("refresh_token", t.refreshToken)
    kv.encode("isNew", t.isNew)
}

/**
 * What a login result opens. A result without a user (a third-party account with no phone) opens
 * BindPhoneActivity with the returned access token under the extra key its initView reads.
 * Otherwise LoginRefresh is posted, the user is written to MMKV and the database for new and
 * existing users alike, and new users complete their profile in InfoActivity before the main route.
 */
internal fun Activity.openAfterLogin(result: LoginDataBean) {
    val user = result.user
    if (user == null) {
        Internals.internalStartActivity(this, BindPhoneActivity::class.java, arrayOf("business_content" to result.accessToken))
        return
    }
    EventBus.getDefault().post(LoginRefresh())
    val kv = MMKV.defaultMMKV()
    kv.encode("mmkv_user_info", user)
    kv.encode("user_phone", user.mobile)
    AppDatabase.getInstance(this).userDao().insertUser(user)
    if (result.isNew) {
        startActivity(Intent(this, InfoActivity::class.java))
    } else {
        ARouter.getInstance().build("/app/main").navigation()
    }
}
