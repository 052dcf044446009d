/*
 * Sends body-measurement and target updates and fetches update logs through the injected service,
 * handing each successful result to the view's matching callback. Each request runs only if its
 * network check passes and is bound to the presenter's lifecycle provider.
 */
package com.solnerex.me.ui.fragment.healthData

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.UpdateResultBean
import com.solnerex.me.service.MineService

import javax.inject.Inject

class HealthDataPresenter @Inject constructor() :
    BasePresenter<HealthDataContract.View>(),
    HealthDataContract.Presenter {

    /**
     * Field-injected, so a call made before injection fails on the uninitialized lateinit.
     */
    @Inject
    lateinit var mineService: MineService

    /**
     * The body update uses the displaying network check, while the log fetch uses the plain one.
     */
    fun updateBodyInfo(type: String, value: Float) {
        if (checkNetWorkShow()) {
            excute(
                mineService.updateBodyInfo(type, value),
                object : BaseSubscriber<UpdateResultBean>(view) {
                    override fun onNext(t: UpdateResultBean) {
                        // Echoes the requested type back, since the result alone is not relied on
                        // to identify which measurement changed.
                        view.onUpdateBodyInfo(t, type)
                    }
                }, mLifecycleProvider
            )
        }
    }

    fun updateTarget(type: String, value: Float) {
        if (checkNetWorkShow()) {
            excute(
                mineService.updateTarget(type, value),
                object : BaseSubscriber<UpdateResultBean>(view) {
                    override fun onNext(t: UpdateResultBean) {
                        view.onUpdateTarget(t)
                    }
                }, mLifecycleProvider
            )
        }
    }

    /**
     * Returns the update history for one type; nothing is sent if the check fails.
     */
    fun getBodyUpdateLogs(type: String) {
        if (checkNetWork()) {
            excute(
                mineService.getBodyUpdateLogs(type),
                object : BaseSubscriber<LogsResultBean>(view) {
                    override fun onNext(t: LogsResultBean) {
                        view.onGetBodyUpdateLogs(t)
                    }
                }, mLifecycleProvider
            )
        }
    }
}
