package com.solnerex.dynamic.data

import com.solnerex.baselibrary.data.net.IdPageResp

/**
 * 评论列表
 */
class CommentListBean(
        var childrenPostPageInfo: IdPageResp<ReplyInfoBean>? = null,
        val content: String,
        val createdAt: String = "",
        val fromUser: FromUser,
        var likeNum: Int,
        var liked: Boolean,
        val pid: String, //父评论Id，空为一级评论
)
