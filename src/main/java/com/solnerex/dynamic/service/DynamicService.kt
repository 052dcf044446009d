/*
 * Declares the dynamic-feature data calls: paged feeds (recommended, followed, city, user, plan),
 * publishing, detail lookup, comments and replies, likes, deletion and reporting. Each call
 * returns an RxJava Observable. Paged calls take a lastId and return IdPageResp. Action calls such
 * as delete, like, unlike and report return Observable<Boolean>. DynamicModule binds this
 * interface to DynamicServiceImpl, which forwards to DynamicRepository.
 */
package com.solnerex.dynamic.service

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.DynamicDetailBean
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.PublishDynamicReq
import com.solnerex.dynamic.data.ReplyInfoBean
import io.reactivex.rxjava3.core.Observable

/**
 * tid is the id of a dynamic and pid the id of a comment within it, so comment-level calls take
 * both. replayList also takes lastId to select its page. Posting returns a CommentListBean or
 * ReplyInfoBean instead of a Boolean. Both report calls take reportType as an Int reason plus a
 * free-text description.
 */
interface DynamicService {

    /**
     * 获取推荐列表
     */
    fun getRecommendList(lastId: String): Observable<IdPageResp<DynamicList>>


    /**
     * 获取关注列表
     */
    fun getFollowDynamicList(lastId: String): Observable<IdPageResp<DynamicList>>

    /**
     * 获取城市动态列表
     */
    fun getCityDynamicList(cityId: String, lastId: String): Observable<IdPageResp<DynamicList>>

    /**
     * 获取个人列表
     */
    fun getUserDynamicList(uid: String, lastId: String): Observable<IdPageResp<DynamicList>>

    /**
     * 获取计划动态列表
     */
    fun getPlanDynamicList(planId: String, lastId: String): Observable<IdPageResp<DynamicList>>

    /**
     * 发布动态
     */
    fun publish(req: PublishDynamicReq): Observable<DynamicList>

    /**
     * 获取动态详情
     */
    fun getDynamicInfo(tid: String): Observable<DynamicDetailBean>

    /**
     * 评论列表
     */
    fun commentList(tid: String, lastId: String): Observable<IdPageResp<CommentListBean>>

    /**
     * 回复列表
     */
    fun replayList(tid: String, pid: String, lastId: String): Observable<IdPageResp<ReplyInfoBean>>

    /**
     * 删除评论
     */
    fun deleteComment(tid: String, pid: String): Observable<Boolean>

    /**
     * 删除动态
     */
    fun delete(tid: String): Observable<Boolean>

    /**
     * 动态点赞
     */
    fun giveThumbs(tid: String): Observable<Boolean>

    /**
     * 取消点赞
     */
    fun cancelThumbs(tid: String): Observable<Boolean>

    /**
     * 评论点赞
     */
    fun commentLike(tid: String, pid: String): Observable<Boolean>

    /**
     * 评论取消点赞
     */
    fun commentUnLike(tid: String, pid: String): Observable<Boolean>

    /**
     * 发评论
     */
    fun post(tid: String, content: String, replyPid: String): Observable<CommentListBean>

    /**
     * 发回复
     */
    fun postReply(tid: String, content: String, replyPid: String): Observable<ReplyInfoBean>

    /**
     * tid 举报动态的 id
     * reportType 举报原因
     * reportDescription 举报说明
     */
    fun dynamicReport(tid: String, reportType: Int, reportDescription: String): Observable<Boolean>

    /**
     * pid	评论的 id
     * reportType	举报原因
     * reportDescription	举报说明
     */
    fun commentReport(tid: String, pid: String, reportType: Int, reportDescription: String): Observable<Boolean>

}
