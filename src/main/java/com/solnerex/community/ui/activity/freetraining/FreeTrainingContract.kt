/*
 * Declares the free-training view callbacks: one receives an uploaded exercise result with an exit
 * flag, the other reports a local save instead.
 */
package com.solnerex.community.ui.activity.freetraining

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_ble.data.ExerciseBean

interface FreeTrainingContract {

    interface View : IBaseView {
        fun onExerciseDataPostResult(result: ExerciseBean, exit: Boolean)
        fun onNoNetSaveInLocal()
    }

    interface Presenter : IBasePresenter<View> {
    }

}
