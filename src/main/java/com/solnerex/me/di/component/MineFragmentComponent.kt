/*
 * Fragment counterpart of the activity component: it injects MeFragment and HealthDataFragment
 * using MineModule and UploadModule, draws other dependencies from FragmentComponent, and does not
 * include the user or BLE modules.
 */
package com.solnerex.me.di.component

import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.di.component.FragmentComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.fragment.healthData.HealthDataFragment
import com.solnerex.me.ui.fragment.me.MeFragment
import dagger.Component

@ComponentScope
@Component(
    dependencies = [FragmentComponent::class],
    modules = [MineModule::class, UploadModule::class]
)
interface MineFragmentComponent {
    //这里的方法名随便写
    fun inject(fragment: MeFragment)
    fun inject(fragment: HealthDataFragment)
}
