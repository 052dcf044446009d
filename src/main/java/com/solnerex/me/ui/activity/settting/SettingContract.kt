/*
 * MVP contract for settings: the view declares getHardwareVersion, which takes no arguments and
 * returns nothing, and the presenter adds nothing.
 */
package com.solnerex.me.ui.activity.settting

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface SettingContract {

    interface View : IBaseView {

        fun getHardwareVersion()

    }

    interface Presenter : IBasePresenter<View> {}
}
