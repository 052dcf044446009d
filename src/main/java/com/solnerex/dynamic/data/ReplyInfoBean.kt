/*
 * One reply with its author, optional target user, and mutable like count and liked flag.
 */
package com.solnerex.dynamic.data

class ReplyInfoBean(
    val content: String,
    val createdAt: String,
    val fromUser: FromUser,
    var likeNum: Int,
    var liked: Boolean,
    val pid: String,
    val toUser: ToUser? = null

)
