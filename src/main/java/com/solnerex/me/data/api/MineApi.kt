/*
 * Declares the Retrofit endpoints for the profile area: profile editing, medals, user details,
 * per-type health data and targets with their change logs, a ranking list and feedback. Each
 * method returns an RxJava Observable of the server's BaseResp wrapper. No request is sent until
 * something subscribes, and each subscription sends its own request.
 */
package com.solnerex.me.data.api

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.data.RankListData
import com.solnerex.me.data.TypeHealthInfoBean
import com.solnerex.me.data.UpdateResultBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MineApi {
    /**
     * 个人信息更新
     */
    @FormUrlEncoded
    @POST("/user/info/update")
    fun infoUpdate(@FieldMap req: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResp<Boolean>>

    /**
     * 获得我的勋章列表
     */
    @GET("/medals")
    fun medals(): Observable<BaseResp<IdPageResp<MedalListBean>>>

    /**
     * 获得用户信息详情
     */
    @GET("/user/info")
    fun userInfo(): Observable<BaseResp<UserInfoBean>>

    @GET("/health/data")
    fun bodyListData(): Observable<BaseResp<List<BodyListBean>>>

    /**
     * This is a form-encoded POST. The type is substituted into the path, URL-encoded, and the
     * float goes in a field named value as its text form, so type abc with 65.5 posts value=65.5
     * to /health/data/abc/update.
     */
    @FormUrlEncoded
    @POST("/health/data/{type}/update")
    fun updateBodyInfo(
        @Path("type") type: String,
        @Field("value") value: Float
    ): Observable<BaseResp<UpdateResultBean>>

    @GET("/health/data/{type}")
    fun getTypeBodyInfo(@Path("type") type: String): Observable<BaseResp<TypeHealthInfoBean>>

    /**
     * Same shape as updateBodyInfo, but it posts to the /target/update path for that type.
     */
    @FormUrlEncoded
    @POST("/health/data/{type}/target/update")
    fun updateTarget(
        @Path("type") type: String,
        @Field("value") value: Float
    ): Observable<BaseResp<UpdateResultBean>>

    @GET("/health/data/{type}/logs")
    fun getBodyUpdateLogs(@Path("type") type: String): Observable<BaseResp<LogsResultBean>>

    @GET("exercise/data/rankList")
    fun getRankList(): Observable<BaseResp<RankListData>>

    @FormUrlEncoded
    @POST("/feedback/publish")
    fun feedBack(@Field("content") content: String): Observable<BaseResp<Boolean>>

}
