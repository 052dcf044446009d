/*
 * Upload contract that yields the unwrapped UploadFile instead of BaseResp.
 */
package com.solnerex.baselibrary.api.upload

import com.solnerex.baselibrary.data.UploadFile

import io.reactivex.rxjava3.core.Observable

interface UploadService {

    fun updateFile(path: String): Observable<UploadFile>

}
