/*
 * Declares the Retrofit endpoints for exercise records, device data, batch exercise upload and the
 * latest hardware version. Each one returns an RxJava Observable of the project's BaseResp
 * wrapper. The form-encoded methods send either a field map or a single data field.
 */
package com.solnerex.lib_ble.data.api

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.HardwareVersionBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BleApi {

    @FormUrlEncoded
    @POST("/exercise/data/record")
    fun exerciseData(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResp<ExerciseBean>>

    @FormUrlEncoded
    @POST("/hardware/device/record")
    fun deviceDataPost(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResp<Boolean>>

    /**
     * Batch upload sends one pre-serialized string in the data form field instead of a field map.
     */
    @FormUrlEncoded
    @POST("/exercise/data/batch/record")
    fun exerciseData(@Field("data") body : String): Observable<BaseResp<Boolean>>
    @GET("/hardware/latest")
    fun getHardwareVersion(@Query("model") model : String): Observable<BaseResp<HardwareVersionBean>>
}
