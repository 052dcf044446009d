/*
 * Declares the MVP contract for the profile-info screen: an empty presenter interface and view
 * callbacks for profile update, avatar upload and nickname check results.
 */
package com.solnerex.login.ui.info

import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface InfoContract {
    interface Presenter : IBasePresenter<View> {

    }

    interface View : IBaseView {
        fun onInFoUpdateResult(result: Boolean)
        fun onUploadUserHeadResult(result: UploadFile)
        fun onNicknameCheckResult(result: Boolean)
    }
}
