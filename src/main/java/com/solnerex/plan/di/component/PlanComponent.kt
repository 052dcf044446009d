/*
 * Dagger component under ComponentScope that injects the six plan activities. It gets its base
 * bindings through the ActivityComponent dependency and adds PlanModule, UploadModule and
 * BleModule. Each activity must be passed to its matching inject overload before it can use its
 * injected fields.
 */
package com.solnerex.plan.di.component

import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.lib_ble.di.module.BleModule
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.activity.customPlan.CustomPlanActivity
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity
import com.solnerex.plan.ui.activity.planList.PlanListActivity
import com.solnerex.plan.ui.activity.videoPlayer.NoDeviceTrainingActivity
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerActivity

import dagger.Component

/**
 * BleModule is listed here but not in PlanFragmentComponent, so only these activities can receive
 * its bindings.
 */
@ComponentScope
@Component(
    dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(
        PlanModule::class, UploadModule::class, BleModule::class
    )
)
interface PlanComponent {
    fun inject(activity: VideoPlayerActivity)
    fun inject(activity: NoDeviceTrainingActivity)
    fun inject(activity: ExerciseHistoryActivity)
    fun inject(activity: CustomPlanActivity)
    fun inject(activity: PlanListActivity)
    fun inject(activity: PlanDetailActivity)
}
