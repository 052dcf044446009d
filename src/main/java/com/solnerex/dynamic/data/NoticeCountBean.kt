/*
 * Carries the comment, thumbs-up and star notification counts, each reassignable after
 * construction.
 */
package com.solnerex.dynamic.data

class NoticeCountBean(
    var commentNoticeNum: Int,//评论通知数量
    var thumbsUpNoticeNum: Int,//点赞通知数量
    var starNoticeNum: Int//收藏通知数量
)
