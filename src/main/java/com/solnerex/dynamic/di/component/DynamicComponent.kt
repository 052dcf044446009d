/*
 * Dagger component that injects DynamicListFragment using FragmentComponent plus DynamicModule and
 * UserModule.
 */
package com.solnerex.dynamic.di.component

import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.di.component.FragmentComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import dagger.Component

@ComponentScope
@Component(dependencies = [FragmentComponent::class], modules = [DynamicModule::class, UserModule::class])
interface DynamicComponent {
    /**
     * Unlike DynamicActivityComponent, UploadModule is not listed among this component's modules.
     */
    fun inject(fragment: DynamicListFragment)

}
