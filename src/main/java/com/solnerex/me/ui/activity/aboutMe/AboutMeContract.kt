/*
 * Declares the about screen's view and presenter contract, where the view adds getAppVersion to
 * IBaseView.
 */
package com.solnerex.me.ui.activity.aboutMe

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface AboutMeContract {
    interface View : IBaseView {
        fun getAppVersion()
    }
    interface Presenter : IBasePresenter<View>
}
