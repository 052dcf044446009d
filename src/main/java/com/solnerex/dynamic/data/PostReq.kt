/*
 * Fields for submitting a comment, plus an optional image URL.
 */
package com.solnerex.dynamic.data

data class PostReq(
    val valueId: Int,
    val replayUserId: Int, //是谁的评论
    val replyId: Int,//谁发布的评论
    val pid: Int,
    val content: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var imageUrl: String? = null
}
