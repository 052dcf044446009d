/*
 * Binds the DynamicService interface to DynamicServiceImpl, so injection points can ask for the
 * interface.
 */
package com.solnerex.dynamic.di.module

import com.solnerex.dynamic.service.DynamicService
import com.solnerex.dynamic.service.impl.DynamicServiceImpl
import dagger.Module
import dagger.Provides

@Module
class DynamicModule {
    @Provides
    fun provideDynamicService(
            dynamicService: DynamicServiceImpl
    ): DynamicService = dynamicService
}
