package com.solnerex.plan.ui.activity.videoPlayer

import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.lib_ble.data.ExerciseBean

interface VideoPlayerContract {
    interface View : IBaseView {
        //训练数据上传成功的结果
        fun onExerciseDataPostResult(result: ExerciseBean, exit: Boolean)
        //没有网络或上传失败时回调
        fun onNoNetSaveInLocal()

        /**
         * Called with the id returned once a custom plan is saved.
         */
        fun onSaveCustomPlanResult(idBean: IdBean)
    }

    interface Presenter : IBasePresenter<View> {
    }
}
