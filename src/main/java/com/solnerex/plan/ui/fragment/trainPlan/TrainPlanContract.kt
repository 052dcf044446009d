/*
 * Declares the train-plan screen's MVP pair: the view receives paged plan, custom-plan and
 * exercise results, and the presenter adds nothing beyond the base presenter bound to that view.
 */
package com.solnerex.plan.ui.fragment.trainPlan

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.PlanListBean

interface TrainPlanContract {
    interface View: IBaseView {
        fun onPlanListResult(result: IdPageResp<PlanListBean>)
        fun onExerciseDataResult(result: IdPageResp<ExerciseEntity>)
        fun onCustomPlanListResult(result: IdPageResp<PlanListBean>)
    }

    interface Presenter:IBasePresenter<View>
}
