/*
 * Declares the callbacks the user detail page's view receives: the paged dynamic list, the delete
 * result, the like toggle, the profile and the follow toggle. The presenter side adds nothing
 * beyond IBasePresenter.
 */
package com.solnerex.dynamic.ui.activity.userDetail

import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.dynamic.data.DynamicList

/**
 *Microblog personal home page
 */
interface UserDetailContract {
    interface View : IBaseView {
        fun onGetUserDynamicList(result: IdPageResp<DynamicList>)
        fun onDeleteDynamicResult(result: Boolean, position: Int)
        fun onGiveThumbsResult(result: DynamicList, position: Int, view: android.view.View)
        fun onGetUserDetail(result: UserDetail)
        /**
         * followed is the new state after the toggle; UserDetailPresenter passes the negation of
         * the state it was called with.
         */
        fun onFollowAddOrDelete(followed: Boolean)
    }

    interface Presenter : IBasePresenter<View>
}
