/*
 * Declares the Retrofit endpoints for posts, comments, replies, likes, reports and tags, each
 * returning an RxJava Observable of a BaseResp wrapper. List endpoints take a lastId query value
 * and return an IdPageResp page, so each call fetches the page that lastId selects. Reads use GET
 * with path and query values, and writes use POST, with form-encoded fields where a body is sent.
 * Retrofit sends the request only when the returned Observable is subscribed, so nothing goes out
 * until a caller subscribes. Paths start with a slash, so Retrofit resolves them from the host
 * root and drops any path part of the base URL.
 */
package com.solnerex.dynamic.data.api

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.dynamic.data.CommentListBean
import com.solnerex.dynamic.data.DynamicDetailBean
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.DynamicTags
import com.solnerex.dynamic.data.ReplyInfoBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The post and postReply methods hit the same publish endpoint with the same fields. They differ
 * only in whether the response body is parsed as a CommentListBean or a ReplyInfoBean, so the
 * choice between them depends on which bean the caller expects back. publish sends a map as form
 * fields, and the JvmSuppressWildcards mark keeps its value type compiled as Object rather than a
 * wildcard in the signature Retrofit reads. Retrofit rejects a null value in a FieldMap, so that
 * map must hold none. Delete, like and unlike calls POST with no body and carry their ids only in
 * the path.
 */
interface DynamicApi {
    //获取用户动态列表
    @GET("/user/{uid}/threads")
    fun getUserDynamicList(@Path("uid") uid: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<DynamicList>>>

    //获取推荐动态列表
    @GET("/thread/recommends")
    fun getRecommendList(@Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<DynamicList>>>

    //获取关注列表动态
    @GET("/thread/follow/feeds")
    fun getFollowDynamicList(@Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<DynamicList>>>

    //获取全国/城市动态列表
    @GET("/city/{cityId}/threads")
    fun getCityDynamicList(@Path("cityId") cityId: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<DynamicList>>>

    //获取自由行动态列表
    @GET("/plan/{planId}/threads")
    fun getPlanDynamicList(@Path("planId") planId: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<DynamicList>>>

    //发布动态
    @FormUrlEncoded
    @POST("/thread/publish")
    fun publish(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResp<DynamicList>>

    //获取单个动态详情
    @GET("/thread/{tid}")
    fun getDynamicInfo(@Path("tid") tid: String): Observable<BaseResp<DynamicDetailBean>>

    //评论列表
    @GET("/thread/{tid}/posts")
    fun commentList(@Path("tid") tid: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<CommentListBean>>>

    //回复列表
    @GET("/thread/{tid}/post/{pid}/posts")
    fun replayList(@Path("tid") tid: String, @Path("pid") pid: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<ReplyInfoBean>>>

    //删除评论/回复
    @POST("/thread/{tid}/post/{pid}/delete")
    fun deleteComment(@Path("tid") tid: String, @Path("pid") pid: String): Observable<BaseResp<Boolean>>

    //删除动态
    @POST("/thread/{tid}/delete")
    fun delete(@Path("tid") tid: String): Observable<BaseResp<Boolean>>

    //动态点赞
    @POST("/thread/{tid}/like")
    fun giveThumbs(@Path("tid") tid: String): Observable<BaseResp<Boolean>>

    //取消动态点赞
    @POST("/thread/{tid}/unlike")
    fun cancelThumbs(@Path("tid") tid: String): Observable<BaseResp<Boolean>>

    //评论点赞
    @POST("/thread/{tid}/post/{pid}/like")
    fun commentLike(@Path("tid") tid: String, @Path("pid") pid: String): Observable<BaseResp<Boolean>>

    //取消评论点赞
    @POST("/thread/{tid}/post/{pid}/unlike")
    fun commentUnLike(@Path("tid") tid: String, @Path("pid") pid: String): Observable<BaseResp<Boolean>>

    //发布评论
    @FormUrlEncoded
    @POST("/thread/{tid}/post/publish")
    fun post(@Path("tid") tid: String, @Field("content") content: String, @Field("replyPid") replyPid: String): Observable<BaseResp<CommentListBean>>

    //回复评论
    @FormUrlEncoded
    @POST("/thread/{tid}/post/publish")
    fun postReply(@Path("tid") tid: String, @Field("content") content: String, @Field("replyPid") replyPid: String): Observable<BaseResp<ReplyInfoBean>>

    //动态举报
    @FormUrlEncoded
    @POST("/thread/{tid}/report")
    fun dynamicReport(@Path("tid") tid: String, @Field("reportType") reportType: Int, @Field("reportDescription") reportDescription: String): Observable<BaseResp<Boolean>>

    //评论举报
    @FormUrlEncoded
    @POST("/thread/{tid}/post/{pid}/report")
    fun commentReport(@Path("tid") tid: String, @Path("pid") pid: String, @Field("reportType") reportType: Int, @Field("reportDescription") reportDescription: String): Observable<BaseResp<Boolean>>

    //动态标签列表查询
    @GET("/api/dynamic/dating/dynamicListTags")
    fun dynamicListTags(): Observable<BaseResp<DynamicTags>>
}
