@file:JvmName("LoginPresenterKt")

package com.solnerex.login.ui.login

import com.tencent.mmkv.MMKV
import com.solnerex.login.data.LoginDataBean

/**
 * Overwrites token, refresh_token and isNew in the default MMKV on every successful login.
 */
internal fun saveToken(t: LoginDataBean) {
    val kv = MMKV.defaultMMKV()
    kv.encode("token", t.accessToken)
    kv.encode("refresh_token", t.refreshToken)
    kv.encode("isNew", t.isNew)
}
