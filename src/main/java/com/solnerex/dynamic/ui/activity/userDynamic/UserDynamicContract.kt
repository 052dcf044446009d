/*
 * Declares the MVP contract for the user dynamic screen. The View receives list pages, like or
 * unlike results and delete results, each with the row position; the Presenter adds nothing to
 * IBasePresenter.
 */
package com.solnerex.dynamic.ui.activity.userDynamic

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.dynamic.data.DynamicList

interface UserDynamicContract {
    interface View : IBaseView {
        fun onGetUserDynamicList(result: IdPageResp<DynamicList>)
        fun onGiveThumbsResult(result: DynamicList, position: Int, view: android.view.View)
        fun onDeleteDynamicResult(result: Boolean, position: Int)

    }

    interface Presenter : IBasePresenter<View> {

    }
}
