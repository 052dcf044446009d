/*
 * Retrofit declarations for user endpoints: follows, ads, exercise summary, profiles and visits,
 * following and follower pages, reports and token refresh. Every call except refreshToken returns
 * a cold Observable of BaseResp, so each subscription sends the request again. refreshToken
 * returns a Call, which sends nothing until it is executed or enqueued.
 */
package com.solnerex.baselibrary.api.user

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.data.RefreshTokenBean
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp

import io.reactivex.rxjava3.core.Observable

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * follow and unFollow use paths without a leading slash, so they resolve against the base URL's
 * path. The slash-led paths resolve from the host root. The report and token calls are
 * form-encoded, so their fields go in the request body. The two paged lists send lastId as a query
 * parameter, and myVisitors sends none.
 */
interface UserApi {

    /** 关注某人*/
    @POST("user/{uid}/follow")
    fun follow(@Path("uid") uid: String): Observable<BaseResp<Boolean>>

    /** 取关某人*/
    @POST("user/{uid}/unFollow")
    fun unFollow(@Path("uid") uid: String): Observable<BaseResp<Boolean>>
    
    /** 广告列表*/
    @GET("/advertisements")
    fun advertisements(@Query("position") position: Int): Observable<BaseResp<List<BannerBean>>>

    /** 我的日常锻炼数据*/
    @GET("/exercise/data/summary")
    fun getExerciseData(): Observable<BaseResp<ExerciseData>>

    /** 用户信息*/
    @GET("/user/{userId}")
    fun getUserDetail(@Path("userId") uid: String): Observable<BaseResp<UserDetail>>

    /** 用户访问*/
    @POST("/user/{userId}/visit")
    fun visitUserDetail(@Path("userId") uid: String): Observable<BaseResp<Boolean>>

    /** 他的关注*/
    @GET("/user/{userId}/followings")
    fun userFocus(@Path("userId") uid: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<UserDetail>>>

    /** 他的粉丝*/
    @GET("/user/{userId}/followers")
    fun userFollow(@Path("userId") uid: String, @Query("lastId") lastId: String): Observable<BaseResp<IdPageResp<UserDetail>>>

    /** 我的访客*/
    @GET("/user/visitors")
    fun myVisitors(): Observable<BaseResp<IdPageResp<UserDetail>>>

    /** 用户举报*/
    @FormUrlEncoded
    @POST("/user/{userId}/report")
    fun reportUser(@Path("userId") uid: String, @Field("reportType") reportType: Int, @Field("reportDescription") reportDescription: String): Observable<BaseResp<Boolean>>

    /** 刷新token*/
    @FormUrlEncoded
    @POST("/oauth/token")
    fun refreshToken(@Field("grantType") grantType: String, @Field("refreshToken") refreshToken: String): Call<BaseResp<RefreshTokenBean>>

}
