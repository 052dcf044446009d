/*
 * Pairs the history screen's view, which receives one page of exercise records, with a presenter
 * type that adds nothing to the base interface.
 */
package com.solnerex.plan.ui.activity.history

import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_db.entity.ExerciseEntity

interface ExerciseHistoryContract {
    interface Presenter : IBasePresenter<View>
    interface View : IBaseView {
        fun onExerciseDataResult(result: IdPageResp<ExerciseEntity>)
    }
}
