/*
 * Sends a training record through BleService when the network is up and passes the result and exit
 * flag to the view. Without network, or when the upload fails, it stores the record locally,
 * marked not uploaded, and tells the view.
 */
package com.solnerex.community.ui.activity.freetraining

import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NetWorkUtils
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.service.BleService
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.ExerciseEntity

import javax.inject.Inject

class FreeTrainingPresenter @Inject constructor() : BasePresenter<FreeTrainingContract.View>(),
    FreeTrainingContract.Presenter {

    @Inject
    lateinit var bleService: BleService

    fun postExerciseData(req: ExerciseEntity, exit: Boolean) {
        // Clears the pending record kept in MMKV under the key that MainActivity.initData reads;
        // this happens before either path runs.
        MMKV.defaultMMKV().removeValueForKey("mmkv_exercise_unUpload")
        if (NetWorkUtils.isNetWorkAvailable(mContext)) {
            bleService.exerciseData(req).excute(object : BaseSubscriber<ExerciseBean>(view) {
                override fun onNext(t: ExerciseBean) {
                    // The result keeps the request's pull distance and pull count, whatever the
                    // server returned for them.
                    t.pullDistance = req.pullDistance
                    t.pullTimes = req.pullTimes
                    view.onExerciseDataPostResult(t, exit)
                }

                // Errors take the local-save path instead of the base subscriber's error handling.
                override fun onError(e: Throwable) {
                    saveLocal(req)
                }

            }, mLifecycleProvider)
        } else {
            saveLocal(req)
        }
    }

    private fun saveLocal(req: ExerciseEntity) {
        req.date = DateUtils.getDate()
        req.isUpload = false
        AppDatabase.getInstance(mContext).exerciseDao().insertExercise(req)
        view.onNoNetSaveInLocal()
    }
}
