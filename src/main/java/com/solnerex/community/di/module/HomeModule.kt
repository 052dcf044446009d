/*
 * Binds the AppService interface to AppServiceImpl, which Dagger must itself be able to construct.
 */
package com.solnerex.community.di.module

import com.solnerex.community.service.AppService
import com.solnerex.community.service.impl.AppServiceImpl
import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    @Provides
    fun provideAppService(appService: AppServiceImpl): AppService {
        return appService
    }
}
