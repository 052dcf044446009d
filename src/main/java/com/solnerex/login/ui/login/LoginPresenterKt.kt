@file:JvmName("LoginPresenterKt")

package com.solnerex.login.ui.login

import com.tencent.mmkv.MMKV
import com.solnerex.login.data.LoginDataBean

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
