/*
 * Performs the edit screen's two network calls: uploading one image and publishing the post. Each
 * call runs only when checkNetWork passes and is bound to mLifecycleProvider. Successful results
 * are handed back to the view, and an upload result is written into the caller's own UploadFile
 * first.
 */
package com.solnerex.dynamic.ui.activity.edit

import com.solnerex.baselibrary.api.upload.UploadService
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.ext.getPicLocationUrl
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.PublishDynamicReq
import com.solnerex.dynamic.service.DynamicService
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class EditDynamicPresenter @Inject constructor() :
    BasePresenter<EditDynamicContract.View>(),
    EditDynamicContract.Presenter {
    /**
     * Field-injected after construction, so neither service is usable until performInject has run.
     */
    @Inject
    lateinit var dynamicService: DynamicService

    @Inject
    lateinit var uploadService: UploadService

    fun releaseDynamic(releaseDynamicReq: PublishDynamicReq) {
        // When the check fails, nothing is sent and the view gets no callback.
        if (checkNetWork()) {
            dynamicService.publish(releaseDynamicReq).excute(object : BaseSubscriber<DynamicList>(view) {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: DynamicList) {
                    view.onReleaseDynamic(t)
                }
            }, mLifecycleProvider)

        }
    }


    /**
     * Uploads the media's local path and copies the returned url onto the same UploadFile passed
     * in, before notifying the view, so the activity's list already holds the url.
     */
    fun uploadUserHead(upload: UploadFile) {
        if (checkNetWork()) {
            uploadService.updateFile(upload.media.getPicLocationUrl())
                .excute(object : BaseSubscriber<UploadFile>(view) {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: UploadFile) {
                        upload.url = t.url
                        view.onUploadUserHeadResult(upload)
                    }

                }, mLifecycleProvider)
        }
    }


}
