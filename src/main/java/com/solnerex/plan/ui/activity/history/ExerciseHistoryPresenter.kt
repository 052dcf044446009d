/*
 * Fetches one page of exercise records through the injected PlanService and forwards it to the
 * attached view in onNext. Nothing is requested when checkNetWork() returns false, and in that
 * case the view gets no callback. The subscription is handed mLifecycleProvider, and
 * BaseSubscriber is given the view, so any handling beyond onNext is left to that base class.
 */
package com.solnerex.plan.ui.activity.history

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.ExerciseDataReq
import com.solnerex.plan.service.PlanService
import javax.inject.Inject

class ExerciseHistoryPresenter @Inject constructor() : BasePresenter<ExerciseHistoryContract.View>(),
    ExerciseHistoryContract.Presenter {

    @Inject
    lateinit var planService: PlanService

    fun getExerciseData(req: ExerciseDataReq) {
        if (checkNetWork()) {
            excute(planService.getExerciseData(req), object : BaseSubscriber<IdPageResp<ExerciseEntity>>(view) {
                override fun onNext(t: IdPageResp<ExerciseEntity>) {
                    view.onExerciseDataResult(t)
                }

            }, mLifecycleProvider)
        }
    }

}
