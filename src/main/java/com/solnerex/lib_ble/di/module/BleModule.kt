/*
 * Dagger module that binds BleService to BleServiceImpl, returning the instance Dagger constructs.
 */
package com.solnerex.lib_ble.di.module

import com.solnerex.lib_ble.service.BleService
import com.solnerex.lib_ble.service.impl.BleServiceImpl
import dagger.Module
import dagger.Provides

@Module
class BleModule {

    @Provides
    fun provideBleService(bleService : BleServiceImpl) : BleService{
        return bleService
    }

}
