/*
 * Pairs the report screen's view, which has a single boolean result callback, with its presenter
 * type.
 */
package com.solnerex.dynamic.ui.activity.report

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface ReportContract {
    interface View : IBaseView {
        fun onReportResult(result: Boolean)
    }

    interface Presenter : IBasePresenter<View>
}
