/*
 * Declares the Retrofit endpoints as RxJava Observables wrapped in BaseResp: a GET for the
 * launch-screen ad, a GET for the app version, and a form-encoded POST for exercise records whose
 * map entries become form fields.
 */
package com.solnerex.community.data.api

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.community.data.LaunchAdBean
import com.solnerex.lib_ble.data.ExerciseBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AppApi {

    // 开屏广告
    @GET("/advertisements/screen")
    fun screenAd(
    ): Observable<BaseResp<LaunchAdBean>>

    /**
     * The String payload is passed unchanged by UpdateHttpService to XUpdate as the version-check
     * result.
     */
    @GET("/app/version")
    fun updateApk(
    ): Observable<BaseResp<String>>

    /**
     * 运动数据上传
     */
    @POST("/exercise/data/record")
    @FormUrlEncoded
    fun exerciseData(
        @FieldMap map: MutableMap<String, Any>
    ): Observable<BaseResp<ExerciseBean>>


}
