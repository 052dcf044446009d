/*
 * Declares the view callbacks for upload and profile-update results. The presenter adds nothing to
 * IBasePresenter.
 */
package com.solnerex.me.ui.activity.editInfo

import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

/**
 *@desc 编辑信息M/V协议层
 */
interface EditInfoContract{

    interface View: IBaseView {
        fun onUploadPicResult(result: UploadFile)

        fun onInFoUpdateResult(result:Boolean)
    }

    interface Presenter: IBasePresenter<View> {

    }
}
