/*
 * Bundles avatar, nickname, uid and a followed flag as plain, non-parcelable data.
 */
package com.solnerex.dynamic.data

data class FromUser  constructor(
    val avatar: String,
    val followed: Boolean,
    val nickname: String,
    val uid: String
)
