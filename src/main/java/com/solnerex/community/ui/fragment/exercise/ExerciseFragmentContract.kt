/*
 * Declares the exercise screen's view and presenter pair; the view receives a banner list and
 * exercise data once they load.
 */
package com.solnerex.community.ui.fragment.exercise

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView

interface ExerciseFragmentContract {

    /**
     * Adds no methods beyond IBasePresenter.
     */
    interface Presenter : IBasePresenter<View>

    interface View : IBaseView {
        fun onBannerListResult(result: List<BannerBean>)
        fun onExerciseDataResult(result: ExerciseData)
    }

}
