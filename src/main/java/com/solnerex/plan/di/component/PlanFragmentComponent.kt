/*
 * Fragment-side counterpart of PlanComponent. It builds on FragmentComponent and injects
 * TrainPlanFragment with PlanModule and UploadModule, but without BLE bindings.
 */
package com.solnerex.plan.di.component

import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.di.component.FragmentComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanFragment

import dagger.Component

@ComponentScope
@Component(dependencies = [FragmentComponent::class],
    modules = [PlanModule::class, UploadModule::class])
interface PlanFragmentComponent {

    fun inject(fragment: TrainPlanFragment)
}
