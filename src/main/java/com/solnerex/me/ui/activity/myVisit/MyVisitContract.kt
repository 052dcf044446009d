/*
 * Declares the visitor screen's callbacks: one for the loaded visitor page, and one for after a
 * follow toggle succeeds, carrying the row position to refresh.
 */
package com.solnerex.me.ui.activity.myVisit

import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface MyVisitContract {
    interface View : IBaseView {

        fun getListResult(result: IdPageResp<UserDetail>)

        fun onFollowAddOrDelete(userDetail: UserDetail, position: Int)
    }

    interface Presenter : IBasePresenter<View> {}
}
