/*
 * Requests exercise data through `UserService` and passes each result to the view's
 * `onExerciseDataResult`.
 */
package com.solnerex.community.ui.activity.finishtraining

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import javax.inject.Inject

class FinishTrainingPresenter @Inject constructor() : BasePresenter<FinishTrainingContract.View>(),
    FinishTrainingContract.Presenter {

    @Inject
    lateinit var userService: UserService

    fun getExerciseData() {
        // Nothing is requested when `checkNetWork()` fails; `excute` ties the subscription to
        // `mLifecycleProvider`.
        if (checkNetWork()) {
            userService.getExerciseData().excute(object : BaseSubscriber<ExerciseData>(view) {
                override fun onNext(t: ExerciseData) {
                    view.onExerciseDataResult(t)
                }
            }, mLifecycleProvider)
        }
    }
}
