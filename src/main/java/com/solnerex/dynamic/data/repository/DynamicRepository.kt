/*
 * Wraps DynamicApi so callers get post, comment, reply, like and report requests as plain methods.
 * Each method asks RetrofitFactory's shared instance for a DynamicApi proxy and calls the endpoint
 * of the same name. All methods but publish pass their arguments through unchanged, while publish
 * first turns its PublishDynamicReq into a field map with EntityUtils. Results come back as
 * unsubscribed Observables, so callers pick threads, subscribe and handle the BaseResp outcome
 * themselves. The class holds no state between calls.
 */
package com.solnerex.dynamic.data.repository

import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.util.EntityUtils
import com.solnerex.dynamic.data.PublishDynamicReq
import com.solnerex.dynamic.data.api.DynamicApi
import javax.inject.Inject

/**
 * The Inject constructor takes no dependencies, so a javax.inject container can build this class
 * directly. Return types are inferred from the DynamicApi calls, so changing an endpoint's
 * signature also changes this class's public types. A fresh DynamicApi proxy is created on each
 * call and is not kept.
 */
class DynamicRepository @Inject constructor() {

    //获取推荐列表
    fun getRecommendList(lastId: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).getRecommendList(lastId)

    //获取关注列表
    fun getFollowDynamicList(lastId: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).getFollowDynamicList(lastId)

    //获取城市动态列表
    fun getCityDynamicList(cityId: String, lastId: String) = RetrofitFactory.instance.create(DynamicApi::class.java).getCityDynamicList(cityId, lastId)

    //获取用户动态列表
    fun getUserDynamicList(uid: String, lastId: String) = RetrofitFactory.instance.create(DynamicApi::class.java).getUserDynamicList(uid, lastId)

    //自由行动态列表
    fun getPlanDynamicList(planId: String, lastId: String) = RetrofitFactory.instance.create(DynamicApi::class.java).getPlanDynamicList(planId, lastId)

    //发布动态
    fun publish(req: PublishDynamicReq) =
        RetrofitFactory.instance.create(DynamicApi::class.java).publish(EntityUtils.getEntityMapWithOutNull(req))

    //获取动态详情
    fun getDynamicInfo(tid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).getDynamicInfo(tid)

    //评论列表
    fun commentList(tid: String, lastId: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).commentList(tid, lastId)

    //回复列表
    fun replayList(tid: String, pid: String, lastId: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).replayList(tid, pid, lastId)

    //删除评论/回复
    fun deleteComment(tid: String, pid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).deleteComment(tid, pid)

    //删除动态
    fun delete(tid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).delete(tid)

    //动态点赞
    fun giveThumbs(tid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).giveThumbs(tid)

    //取消动态点赞
    fun cancelThumbs(tid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).cancelThumbs(tid)

    //评论点赞
    fun commentLike(tid: String, pid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).commentLike(tid, pid)

    //取消评论点赞
    fun commentUnLike(tid: String, pid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).commentUnLike(tid, pid)

    //发布评论
    fun post(tid: String, content: String, replyPid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).post(tid, content, replyPid)

    //回复评论
    fun postReply(tid: String, content: String, replyPid: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java).postReply(tid, content, replyPid)

    //动态举报
    fun dynamicReport(tid: String, reportType: Int, reportDescription: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java)
            .dynamicReport(tid, reportType, reportDescription)

    //评论举报
    fun commentReport(tid: String, pid: String, reportType: Int, reportDescription: String) =
        RetrofitFactory.instance.create(DynamicApi::class.java)
            .commentReport(tid, pid, reportType, reportDescription)

}
