/*
 * Sends profile edits and picture uploads for the edit-info screen and hands each server result
 * back to the attached view. Both methods first ask checkNetWorkShow and do nothing when it
 * returns false. Otherwise the request runs through excute tied to mLifecycleProvider, and onNext
 * forwards the payload to the view. The callbacks read getView(), so a view must be attached
 * before either method is called.
 */
package com.solnerex.me.ui.activity.editInfo

import com.solnerex.baselibrary.api.upload.UploadService
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.data.InfoUpdateReq
import com.solnerex.me.service.MineService

import javax.inject.Inject

class EditInfoPresenter @Inject constructor() : BasePresenter<EditInfoContract.View>(),
    EditInfoContract.Presenter {

    @Inject
    lateinit var mineService: MineService

    @Inject
    lateinit var uploadService: UploadService

    /**
     * The server's Boolean is passed on unchanged, so the view decides how to treat false.
     */
    fun infoUpdate(req: InfoUpdateReq) {
        if (checkNetWorkShow()) {
            excute(mineService.infoUpdate(req), object : BaseSubscriber<Boolean>(getView()) {
                override fun onNext(success: Boolean) {
                    getView().onInFoUpdateResult(success)
                }
            }, mLifecycleProvider)

        }
    }

    fun uploadPic(path: String) {
        if (checkNetWorkShow()) {
            excute(
                uploadService.updateFile(path),
                object : BaseSubscriber<UploadFile>(
                    getView()
                ) {
                    override fun onNext(file: UploadFile) {
                        getView().onUploadPicResult(file)
                    }
                },
                mLifecycleProvider
            )
        }
    }
}
