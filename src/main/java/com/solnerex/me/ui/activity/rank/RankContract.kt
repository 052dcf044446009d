/*
 * MVP contract for the ranking screen: the view receives RankListData via getRankListResult, and
 * the presenter adds nothing to IBasePresenter.
 */
package com.solnerex.me.ui.activity.rank

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.me.data.RankListData

interface RankContract {

    interface View : IBaseView {

        fun getRankListResult(result: RankListData)

    }

    interface Presenter : IBasePresenter<View> {}
}
