/*
 * Sends the body-measurement requests through MineService and passes each result to the attached
 * view. Every request runs only after a network check and is bound to mLifecycleProvider. Each
 * request returns the caller's position, and the type or value, unchanged, so the view can find
 * the row to update. The view must be attached before any call, since each subscriber is built
 * with it.
 */
package com.solnerex.me.ui.activity.body

import com.github.mikephil.charting.charts.LineChart
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.UpdateResultBean
import com.solnerex.me.service.MineService
import javax.inject.Inject

class MyBodyPresenter @Inject constructor() : BasePresenter<MyBodyContract.View>(), MyBodyContract.Presenter {

    @Inject
    lateinit var mineService: MineService

    //获取列表
    fun bodyListData() {
        if (checkNetWorkShow()) {
            mineService.bodyListData().excute(object : BaseSubscriber<List<BodyListBean>>(view) {
                override fun onNext(t: List<BodyListBean>) {
                    // An empty list is reported as an error message and onBodyDataList is not
                    // called, so the view keeps whatever it showed before.
                    if (t.isEmpty()) {
                        view.onError("没有数据")
                    } else {
                        view.onBodyDataList(t)
                    }
                }
            }, mLifecycleProvider)
        }
    }

    fun getBodyUpdateLogs(type: String, position: Int, chart: LineChart? = null) {
        // Uses checkNetWork rather than checkNetWorkShow; chart is null when called from
        // onUpdateBodyInfo and is only passed through.
        if (checkNetWork()) {
            mineService.getBodyUpdateLogs(type).excute(object : BaseSubscriber<LogsResultBean>(view) {
                override fun onNext(t: LogsResultBean) {
                    view.onGetBodyUpdateLogs(t.items, position, chart)
                }
            }, mLifecycleProvider)
        }
    }

    fun updateBodyInfo(position: Int, type: String, value: Float) {
        if (checkNetWorkShow()) {
            mineService.updateBodyInfo(type, value).excute(object : BaseSubscriber<UpdateResultBean>(view) {
                override fun onNext(t: UpdateResultBean) {
                    view.onUpdateBodyInfo(position, t, type)
                }
            }, mLifecycleProvider)
        }
    }

    fun updateTarget(position: Int, type: String, value: Float) {
        if (checkNetWorkShow()) {
            mineService.updateTarget(type, value).excute(object : BaseSubscriber<UpdateResultBean>(view) {
                override fun onNext(t: UpdateResultBean) {
                    // The view receives the value that was requested, not a field of t.
                    view.onUpdateTarget(position, t, value)
                }
            }, mLifecycleProvider)
        }
    }
}
