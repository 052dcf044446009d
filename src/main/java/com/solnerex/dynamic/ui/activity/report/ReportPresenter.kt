/*
 * Sends three kinds of report to the backend and hands each Boolean result to the view: on a
 * dynamic, on a comment, and on a user. Each method runs only when checkNetWork() returns true. It
 * then passes the service call, a BaseSubscriber bound to the view and mLifecycleProvider to
 * excute, and onNext forwards the flag to onReportResult. Both services are field-injected, so
 * they must be set before any report method runs.
 */
package com.solnerex.dynamic.ui.activity.report

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.dynamic.service.DynamicService
import javax.inject.Inject

class ReportPresenter @Inject constructor() : BasePresenter<ReportContract.View>(),
    ReportContract.Presenter {
    @Inject
    lateinit var dynamicService: DynamicService

    /**
     * Only userReport uses this service; the dynamic and comment reports go through
     * dynamicService.
     */
    @Inject
    lateinit var userService: UserService

    fun dynamicReport(tid: String, reportType: Int, reportDescription: String) {
        // When checkNetWork() returns false the report is not sent, and the view gets no
        // onReportResult call from this method.
        if (checkNetWork()) {
            excute(
                dynamicService.dynamicReport(tid, reportType, reportDescription),
                object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        // The flag is passed through unchanged, so a false result reaches the view
                        // through the same callback as true.
                        view.onReportResult(t)
                    }
                }, mLifecycleProvider
            )
        }
    }

    /**
     * Same flow as dynamicReport, but it also sends pid alongside tid to commentReport.
     */
    fun commentReport(
        tid: String, pid: String, reportType: Int, reportDescription: String
    ) {
        if (checkNetWork()) {
            excute(
                dynamicService.commentReport(tid, pid, reportType, reportDescription),
                object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        view.onReportResult(t)
                    }
                }, mLifecycleProvider
            )
        }
    }

    fun userReport(uid: String, reportType: Int, reportDescription: String) {
        if (checkNetWork()) {
            excute(
                userService.reportUser(uid, reportType, reportDescription),
                object : BaseSubscriber<Boolean>(view) {
                    override fun onNext(t: Boolean) {
                        view.onReportResult(t)
                    }
                }, mLifecycleProvider
            )
        }
    }

}
