/*
 * Uploads a finished training record and saves a user-built plan through the injected services,
 * then reports the outcome to the view. postExerciseData tries the network upload when a
 * connection is available; on success it runs finishPlan and then onExerciseDataPostResult.
 * Offline or after an upload error, it runs finishPlan, stores the record in the local database
 * flagged as not uploaded, and calls onNoNetSaveInLocal. saveCustomPlan sends the plan text and
 * hands the returned id to the view.
 */
package com.solnerex.plan.ui.activity.videoPlayer

import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.eventbus.PlanChangeEvent
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.baselibrary.util.NetWorkUtils
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.service.BleService
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.service.PlanService

import java.time.LocalDate

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class VideoPlayerPresenter @Inject constructor() : BasePresenter<VideoPlayerContract.View>(),
    VideoPlayerContract.Presenter {

    @Inject
    lateinit var bleService: BleService

    @Inject
    lateinit var planService: PlanService

    /**
     * exit is not used here; it is passed unchanged to onExerciseDataPostResult.
     */
    fun postExerciseData(req: ExerciseEntity, exit: Boolean) {
        // Cleared before any upload attempt, so it is removed whether the device is online or
        // offline and whether the upload succeeds; a record not uploaded goes to the database.
        MMKV.defaultMMKV().removeValueForKey("mmkv_exercise_unUpload")
        if (NetWorkUtils.isNetWorkAvailable(mContext)) {
            bleService.exerciseData(req).excute(
                object : BaseSubscriber<ExerciseBean>(view) {
                    override fun onNext(t: ExerciseBean) {
                        finishPlan(req)
                        view.onExerciseDataPostResult(t, exit)
                    }

                    override fun onError(e: Throwable) {
                        // Flags the row so it is stored as not yet uploaded.
                        req.isUpload = false
                        finishPlan(req)
                        // Runs after finishPlan so the stored row already carries the finish date
                        // set there.
                        AppDatabase.getInstance(mContext).exerciseDao().insertExercise(req)
                        view.onNoNetSaveInLocal()
                    }
                }, mLifecycleProvider)
        } else {
            // Same steps as the error path, so an offline record ends up in the same state as a
            // failed upload.
            req.isUpload = false
            finishPlan(req)
            AppDatabase.getInstance(mContext).exerciseDao().insertExercise(req)
            view.onNoNetSaveInLocal()
        }
    }

    /**
     * desc  : 训练完成，更新计划的完成状态并通知计划变更
     */
    private fun finishPlan(req: ExerciseEntity) {
        val calendarPlanDao = AppDatabase.getInstance(mContext).calendarPlanDao()
        // Stamps the record with today's date, so the stored date is when training ended, not when
        // it started.
        req.localDate = LocalDate.now()
        // LocalDate.toString gives the ISO yyyy-MM-dd text form.
        req.date = req.localDate.toString()
        //ex_plan_id 不为空，则将完成计划表的训练完成状态改为完成
        req.exPlanId?.let { calendarPlanDao.finishPlan(it) }
        // Posted on every finish, even when exPlanId is null and no calendar row changed.
        EventBus.getDefault().post(PlanChangeEvent())
    }

    fun saveCustomPlan(data: String) {
        // When checkNetWork returns false, nothing is sent and the view gets no callback from
        // here.
        if (checkNetWork()) {
            planService.saveCustomPlan(data).excute(
                object : BaseSubscriber<IdBean>(view) {
                    override fun onNext(t: IdBean) {
                        view.onSaveCustomPlanResult(t)
                    }
                }, mLifecycleProvider)
        }
    }

}
