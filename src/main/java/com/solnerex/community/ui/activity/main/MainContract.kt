/*
 * Declares empty view and presenter contracts for the main screen, adding nothing to the base MVP
 * interfaces.
 */
package com.solnerex.community.ui.activity.main

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface MainContract {

    interface View : IBaseView {
    }

    interface Presenter : IBasePresenter<View> {
    }
}
