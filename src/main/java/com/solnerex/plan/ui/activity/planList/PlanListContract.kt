/*
 * Pairs the plan list view, which receives one IdPageResp page of PlanListBean items, with its
 * presenter.
 */
package com.solnerex.plan.ui.activity.planList

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.plan.data.PlanListBean

interface PlanListContract {
    interface View  : IBaseView{

        fun onPlanListResult(result: IdPageResp<PlanListBean>)

    }

    interface Presenter : IBasePresenter<PlanListContract.View> {

    }
}
