/*
 * Fetches ExerciseData through the injected userService and hands each successful result to the
 * attached view's onExerciseDataResult, with the subscription tied to the view and to
 * mLifecycleProvider through excute.
 */
package com.solnerex.community.ui.activity.exerciseData

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.community.service.AppService
import javax.inject.Inject

class ExercisePresenter @Inject constructor() : BasePresenter<ExerciseContract.View>(), ExerciseContract.Presenter {

    @Inject
    lateinit var appService: AppService

    @Inject
    lateinit var userService: UserService

    fun getExerciseData() {
        // When checkNetWork returns false, no request starts and the view gets no result.
        if (checkNetWork()) {
            userService.getExerciseData().excute(object : BaseSubscriber<ExerciseData>(view) {
                override fun onNext(result: ExerciseData) {
                    this@ExercisePresenter.view.onExerciseDataResult(result)
                }
            }, mLifecycleProvider)
        }
    }
}
