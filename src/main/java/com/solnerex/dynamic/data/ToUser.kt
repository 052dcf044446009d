/*
 * Holds the avatar, nickname and uid strings of a target user.
 */
package com.solnerex.dynamic.data

data class ToUser(
    val avatar: String,
    val nickname: String,
    val uid: String
)
