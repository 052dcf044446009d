/*
 * Implements UploadService by passing the path to UploadRepository and unwrapping the BaseResp
 * result with convert.
 */
package com.solnerex.baselibrary.api.upload

import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.ext.convert

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class UploadServiceImpl @Inject constructor() : UploadService {

    /**
     * Set by Dagger member injection; on a hand-constructed instance, the first call fails.
     */
    @Inject
    lateinit var repository: UploadRepository

    override fun updateFile(path: String): Observable<UploadFile> = repository.updateHead(path).convert()
}
