/*
 * Plain notification record holding ids, names and texts for the sender, the dynamic and related
 * comments; noticeType picks comment (1) or mention (2). As a plain class, it compares by
 * reference and has no copy.
 */
package com.solnerex.dynamic.data

class DynamicNoticeBean(
        val addTime: String,
        val dynamicId: Int,
        val commentId:Int,
        val fromHeadPortUrl: String,
        val fromNickname: String,
        val fromUserId: Int,
        val starId:Int,
        val id: Int,
        val imageUrl: String,
        val myCommentContent: String,
        val myCommentId: Int,
        val firstCommentId: Int,
        val noticeType: Int, //1:评论 2:@了你
        val commentContent: String,
        val starName:String,
        val replyNickname: String,
        val replyUserId: Int,
)
