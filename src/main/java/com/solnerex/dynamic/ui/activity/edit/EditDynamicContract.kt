/*
 * Declares the two callbacks the edit screen gets from its presenter: one for a published post and
 * one for each uploaded file.
 */
package com.solnerex.dynamic.ui.activity.edit

import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.dynamic.data.DynamicList

interface EditDynamicContract {
    interface View : IBaseView {
        fun onReleaseDynamic(result: DynamicList)
        fun onUploadUserHeadResult(result: UploadFile)
    }

    interface Presenter : IBasePresenter<View>
}
