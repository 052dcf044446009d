/*
 * Declares the network calls for exercise plans: fetching preset and user-defined plan lists, one
 * plan's detail and paged exercise logs, and saving or deleting a custom plan. Each call returns
 * an RxJava Observable of a BaseResp wrapper.
 */
package com.solnerex.plan.data.api

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.PlanListBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PlanApi {

    //获取特训计划列表
    @GET("/exercise/plans")
    fun getPlansList(): Observable<BaseResp<IdPageResp<PlanListBean>>>

    //获取特训计划详情
    @GET("/exercise/plan/{planId}")
    fun getPlansDetail(@Path("planId") planId: String): Observable<BaseResp<PlanDetail>>

    //获取运动计划记录
    @GET("/exercise/data/logs")
    fun getExerciseData(@QueryMap map : Map<String, @JvmSuppressWildcards Any>): Observable<BaseResp<IdPageResp<ExerciseEntity>>>

    //获取用户自定义计划列表
    @GET("/exercise/user/plans")
    fun getCustomPlansList(): Observable<BaseResp<IdPageResp<PlanListBean>>>

    //保存用户自定义计划
    @FormUrlEncoded
    @POST("exercise/user/plan/save")
    fun saveCustomPlan(@Field("data") data : String): Observable<BaseResp<IdBean>>

    //删除用户自定义计划
    @POST("/exercise/user/plan/{planId}/delete")
    fun deleteCustomPlanById(@Path("planId") planId: String): Observable<BaseResp<Boolean>>

}
