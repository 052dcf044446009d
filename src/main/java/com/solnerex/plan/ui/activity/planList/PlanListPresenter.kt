/*
 * Fetches the plan list from PlanService and passes the page to the view. No request is made when
 * checkNetWork() returns false.
 */
package com.solnerex.plan.ui.activity.planList

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.service.PlanService

import javax.inject.Inject

class PlanListPresenter @Inject constructor():BasePresenter<PlanListContract.View>(){

    @Inject
    lateinit var planService : PlanService


    fun getPlanList(){
        if (checkNetWork()){
            // getPlansList is called without arguments, and its result reaches the view only
            // through onNext.
            planService.getPlansList().excute(object : BaseSubscriber<IdPageResp<PlanListBean>>(view){
                override fun onNext(t: IdPageResp<PlanListBean>) {
                    this@PlanListPresenter.view.onPlanListResult(t)
                }

            },mLifecycleProvider)

        }
    }

}
