/*
 * Sends a custom plan's JSON string to PlanService and passes the returned IdBean on to the
 * attached view.
 */
package com.solnerex.plan.ui.activity.customPlan

import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.plan.service.PlanService
import javax.inject.Inject

class CustomPlanPresenter @Inject constructor() : BasePresenter<CustomPlanContract.View>(),
    CustomPlanContract.Presenter {
    @Inject
    lateinit var planService: PlanService

    fun saveCustomPlan(data: String) {
        // When checkNetWork returns false, no request is sent and the view gets no result
        // callback.
        if (!checkNetWork()) return
        // The subscriber is built with the view, and excute runs the request together with
        // mLifecycleProvider.
        excute(planService.saveCustomPlan(data),object: BaseSubscriber<IdBean>(view){
            override fun onNext(t: IdBean) {
                view.onSaveCustomPlanResult(t)
            }
        },mLifecycleProvider)

    }


}
