/*
 * Dagger component that injects MainFragment and ExerciseFragment. It depends on FragmentComponent
 * and uses HomeModule, UserModule and BleModule but not LoginModule. Bindings with ComponentScope
 * live as long as one component instance.
 */
package com.solnerex.community.di.component

import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.di.component.FragmentComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.community.di.module.HomeModule
import com.solnerex.community.ui.fragment.exercise.ExerciseFragment
import com.solnerex.community.ui.fragment.main.MainFragment
import com.solnerex.lib_ble.di.module.BleModule
import dagger.Component

@ComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [
        HomeModule::class,
        UserModule::class,
        BleModule::class,
    ]
)
interface AppFragmentComponent {

    fun inject(fragment: MainFragment)

    fun inject(fragment: ExerciseFragment)
}
