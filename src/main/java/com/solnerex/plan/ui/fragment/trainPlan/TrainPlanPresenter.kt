/*
 * Loads the standard and custom plan lists from PlanService and hands each page to the bound view.
 * Both requests start only when checkNetWork() returns true, and both are tied to
 * mLifecycleProvider.
 */
package com.solnerex.plan.ui.fragment.trainPlan

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.service.PlanService

import javax.inject.Inject

class TrainPlanPresenter @Inject constructor() : BasePresenter<TrainPlanContract.View>(), TrainPlanContract.Presenter {

    /**
     * Injected as a field after construction, so it must not be used inside the constructor.
     */
    @Inject
    lateinit var planService: PlanService

    fun getPlanList() {
        if (checkNetWork()) {
            planService.getPlansList().excute(object : BaseSubscriber<IdPageResp<PlanListBean>>(view) {
                override fun onNext(t: IdPageResp<PlanListBean>) {
                    view.onPlanListResult(t)
                }
                }, mLifecycleProvider)
        }
    }

    fun getCustomPlansList() {
        if (checkNetWork()) {
            // Follows the same flow as getPlanList, but the result goes to onCustomPlanListResult
            // so the view can tell the two lists apart.
            planService.getCustomPlansList().excute(object : BaseSubscriber<IdPageResp<PlanListBean>>(view) {
                override fun onNext(t: IdPageResp<PlanListBean>) {
                    view.onCustomPlanListResult(t)
                }
            }, mLifecycleProvider)
        }
    }
}
