/*
 * Medal screen contract: the view takes a paged MedalListBean response via onMedalsListResult, and
 * the presenter adds nothing to IBasePresenter.
 */
package com.solnerex.me.ui.activity.achievement

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.me.data.MedalListBean

interface AchievementContract {
    interface View : IBaseView {
        fun onMedalsListResult(result: IdPageResp<MedalListBean>)
    }
    interface Presenter : IBasePresenter<View>
}
