/*
 * Dagger component that injects four activities. Through its dependency on ActivityComponent,
 * those activities can use the bindings that component exposes. It also draws on four modules:
 * HomeModule, UserModule, BleModule and LoginModule. ComponentScope ties any bindings with that
 * scope to the lifetime of one component instance.
 */
package com.solnerex.community.di.component

import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.community.di.module.HomeModule
import com.solnerex.community.ui.activity.exerciseData.ExerciseDataActivity
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingActivity
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import com.solnerex.community.ui.activity.main.MainActivity
import com.solnerex.lib_ble.di.module.BleModule
import com.solnerex.login.di.module.LoginModule
import dagger.Component

@ComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [
        HomeModule::class
        , UserModule::class
        , BleModule::class
        , LoginModule::class
    ]
)
interface AppActivityComponent {

    fun inject(act: ExerciseDataActivity)

    fun inject(act: MainActivity)

    fun inject(act: FinishTrainingActivity)

    fun inject(act: FreeTrainingActivity)
}
