/*
 * Reads the signed-in user's profile from MMKV's default store, decoding the parcelable under
 * mmkv_user_info anew on each call. When no user or field is stored, it falls back to an empty
 * string, level 1 or city id 87.
 */
package com.solnerex.lib_db

import com.tencent.mmkv.MMKV
import com.solnerex.lib_db.entity.UserInfoBean

fun getMyUser(): UserInfoBean? {
    return MMKV.defaultMMKV()
        .decodeParcelable("mmkv_user_info", UserInfoBean::class.java)
}

fun getMyPhone(): String? {
    // Passes "" as the default for a missing key.
    return MMKV.defaultMMKV().decodeString("user_phone", "")
}

fun getMyUserId(): String {
    return MMKV.defaultMMKV()
        .decodeParcelable("mmkv_user_info", UserInfoBean::class.java)?.uid ?: ""
}

fun getMyUserAvatar(): String {
    return MMKV.defaultMMKV()
        .decodeParcelable("mmkv_user_info", UserInfoBean::class.java)?.avatar ?: ""
}
fun getMyUserName(): String {
    return MMKV.defaultMMKV()
        .decodeParcelable("mmkv_user_info", UserInfoBean::class.java)?.nickname ?: ""
}
fun getMyUserLevel(): Int {
    return (MMKV.defaultMMKV()
        .decodeParcelable("mmkv_user_info", UserInfoBean::class.java)?.level) ?: 1
}

fun getMyUserCityId(): Int {
    return (MMKV.defaultMMKV()
        .decodeParcelable("mmkv_user_info", UserInfoBean::class.java)?.cityId) ?: 87
}
