/*
 * Connects the finish-training screen to its presenter; the view receives the weekly exercise data
 * through a single callback.
 */
package com.solnerex.community.ui.activity.finishtraining

import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface FinishTrainingContract {
    interface View: IBaseView{
        fun onExerciseDataResult(result: ExerciseData)
    }
    interface Presenter: IBasePresenter<View>{
    }
}
