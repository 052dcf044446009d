/*
 * Declares the callbacks MyBodyPresenter uses to hand results to the activity; each update
 * callback returns the adapter position of the row it concerns. Presenter adds nothing to
 * IBasePresenter, so the activity calls the request methods on the concrete presenter.
 */
package com.solnerex.me.ui.activity.body

import com.github.mikephil.charting.charts.LineChart
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.UpdateLogsBean
import com.solnerex.me.data.UpdateResultBean

interface MyBodyContract {

    interface Presenter : IBasePresenter<View> {
    }

    interface View : IBaseView {
        fun onBodyDataList(result: List<BodyListBean>)

        fun onGetBodyUpdateLogs(result: List<UpdateLogsBean>, position: Int, chart: LineChart?)

        fun onUpdateBodyInfo(position: Int, result: UpdateResultBean, type: String)
        fun onUpdateTarget(position: Int, result: UpdateResultBean, value: Float)
    }

}
