/*
 * Pairs the plan detail view, which receives a loaded plan detail and the outcome of a custom-plan
 * delete, with its presenter.
 */
package com.solnerex.plan.ui.activity.planDetail

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.plan.data.PlanDetail

interface PlanDetailContract {
    interface View : IBaseView {


        fun getPlanDetailResult(result: PlanDetail)

        fun onDeleteCustomPlanResult(result: Boolean)



    }

    interface Presenter : IBasePresenter<PlanDetailContract.View> {

    }

}
