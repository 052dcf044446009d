/*
 * Declares the follow-list view callbacks: one receives a page of users, the other a user whose
 * follow flag changed at a given adapter position.
 */
package com.solnerex.me.ui.activity.followList

import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface FollowListContract {

    interface View : IBaseView {
        fun getListResult(result: IdPageResp<UserDetail>)
        fun onFollowAddOrDelete(userDetail: UserDetail, position: Int)
    }

    interface Presenter : IBasePresenter<View>
}
