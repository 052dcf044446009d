/*
 * Implements DynamicService by passing every call, with the same arguments, to the injected
 * DynamicRepository and then piping the repository's Observable through an extension. convert()
 * handles calls that yield beans or IdPageResp pages: the list calls, publish, getDynamicInfo,
 * post and postReply. convertBoolean() handles the delete, like, unlike and report calls. The
 * class keeps no state beyond the repository reference, and its methods need no call order once
 * injection has run.
 */
package com.solnerex.dynamic.service.impl

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.convertBoolean
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.DynamicDetailBean
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.PublishDynamicReq
import com.solnerex.dynamic.data.ReplyInfoBean
import com.solnerex.dynamic.data.repository.DynamicRepository
import com.solnerex.dynamic.service.DynamicService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class DynamicServiceImpl @Inject constructor() : DynamicService {
    /**
     * Every method reads this field. Because it is lateinit, constructing the class by hand
     * without Dagger leaves it unset, and the first service call then throws
     * UninitializedPropertyAccessException. Changing a repository return type changes what
     * convert() or convertBoolean() receives, so these one-line delegations must stay in step with
     * it.
     */
    @Inject
    lateinit var repository: DynamicRepository

    /**
     * 获取推荐列表
     */
    override fun getRecommendList(lastId: String): Observable<IdPageResp<DynamicList>> = repository.getRecommendList(lastId).convert()


    /**
     * 获取关注列表
     */
    override fun getFollowDynamicList(lastId: String): Observable<IdPageResp<DynamicList>> = repository.getFollowDynamicList(lastId).convert()


    /**
     * 获取城市动态列表
     */
    override fun getCityDynamicList(cityId: String, lastId: String): Observable<IdPageResp<DynamicList>> = repository.getCityDynamicList(cityId, lastId).convert()


    /**
     * 获取个人列表
     */
    override fun getUserDynamicList(uid: String, lastId: String): Observable<IdPageResp<DynamicList>> = repository.getUserDynamicList(uid, lastId).convert()

    /**
     * 获取计划动态列表
     */
    override fun getPlanDynamicList(planId: String, lastId: String): Observable<IdPageResp<DynamicList>> = repository.getPlanDynamicList(planId, lastId).convert()

    /**
     * 发布动态
     */
    override fun publish(req: PublishDynamicReq): Observable<DynamicList> = repository.publish(req).convert()

    /**
     * 获取动态详情
     */
    override fun getDynamicInfo(tid: String): Observable<DynamicDetailBean> = repository.getDynamicInfo(tid).convert()


    /**
     * 评论列表
     */
    override fun commentList(tid: String, lastId: String): Observable<IdPageResp<CommentListBean>> = repository.commentList(tid, lastId).convert()

    /**
     * 回复列表
     */
    override fun replayList(tid: String, pid: String, lastId: String): Observable<IdPageResp<ReplyInfoBean>> = repository.replayList(tid, pid, lastId).convert()


    /**
     * 删除评论
     */
    override fun deleteComment(tid: String, pid: String): Observable<Boolean> = repository.deleteComment(tid, pid).convertBoolean()

    /**
     * 删除动态
     */
    override fun delete(tid: String): Observable<Boolean> = repository.delete(tid).convertBoolean()


    /**
     * 动态点赞
     */
    override fun giveThumbs(tid: String): Observable<Boolean> = repository.giveThumbs(tid).convertBoolean()


    /**
     * 取消点赞
     */
    override fun cancelThumbs(tid: String): Observable<Boolean> = repository.cancelThumbs(tid).convertBoolean()

    /**
     * 评论点赞
     */
    override fun commentLike(tid: String, pid: String): Observable<Boolean> = repository.commentLike(tid, pid).convertBoolean()


    /**
     * 评论取消点赞
     */
    override fun commentUnLike(tid: String, pid: String): Observable<Boolean> = repository.commentUnLike(tid, pid).convertBoolean()


    /**
     * 发评论
     */
    override fun post(tid: String, content: String, replyPid: String): Observable<CommentListBean> = repository.post(tid, content, replyPid).convert()


    /**
     * 发回复
     */
    override fun postReply(tid: String, content: String, replyPid: String): Observable<ReplyInfoBean> = repository.postReply(tid, content, replyPid).convert()

    /**
     * 举报动态
     */
    override fun dynamicReport(tid: String, reportType: Int, reportDescription: String): Observable<Boolean> = repository.dynamicReport(tid, reportType, reportDescription).convertBoolean()



    /**
     * pid	评论的 id
     * reportType	举报原因
     * reportDescription	举报说明
     */
    override fun commentReport(tid: String, pid: String, reportType: Int, reportDescription: String): Observable<Boolean> = repository.commentReport(tid, pid, reportType, reportDescription).convertBoolean()

}
