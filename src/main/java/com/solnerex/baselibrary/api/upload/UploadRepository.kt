/*
 * Wraps a local file path in a multipart part and posts it through UploadApi.updateFile.
 */
package com.solnerex.baselibrary.api.upload

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.data.net.RetrofitFactory

import io.reactivex.rxjava3.core.Observable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadRepository @Inject constructor() {

    fun updateHead(imagePath: String): Observable<BaseResp<UploadFile>> {
        val file = File(imagePath)
        // The body reads the file only when the request is written. A missing or unreadable path
        // therefore fails when the request is sent, not here.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // Sent under form field "file", named after the path's last segment.
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return RetrofitFactory
            .getInstance().create(UploadApi::class.java).updateFile(part)
    }
}
