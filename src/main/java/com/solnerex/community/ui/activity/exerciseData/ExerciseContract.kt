/*
 * Pairs a view that receives one ExerciseData result with a presenter typed to that view.
 */
package com.solnerex.community.ui.activity.exerciseData

import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface ExerciseContract {
    interface View : IBaseView {
        fun onExerciseDataResult(result:ExerciseData)
    }

    interface Presenter : IBasePresenter<View>
}
