/*
 * Retrofit declarations for a multipart file upload and an STS token fetch.
 */
package com.solnerex.baselibrary.api.upload

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.STSBean
import com.solnerex.baselibrary.data.UploadFile

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {

    @Multipart
    @POST("/attachment/upload")
    fun updateFile(@Part file: MultipartBody.Part): Observable<BaseResp<UploadFile>>



    /**
     * Returns a Call, so nothing is sent until it is executed or enqueued. The body is read as
     * STSBean without a BaseResp wrapper.
     */
    @GET("/api/storage/getOssSts")
    fun getSTSToken(): Call<STSBean>

}
