/*
 * Declares the MVP pair for account deletion: an empty presenter contract and view callbacks for
 * deletion and code-send results.
 */
package com.solnerex.login.ui.deleteUser

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface DeleteUserContract {
    interface Presenter : IBasePresenter<View> {

    }

    interface View : IBaseView {
        fun onUserDeleteResult(result: Boolean)
        fun onCodeSendResult(result: Boolean)
    }
}
