/*
 * Binds MineService to MineServiceImpl, which Dagger builds through its @Inject constructor; the
 * binding is unscoped, so each injection gets a new instance.
 */
package com.solnerex.me.di.module

import com.solnerex.me.service.MineService
import com.solnerex.me.service.impl.MineServiceImpl
import dagger.Module
import dagger.Provides

@Module
class MineModule {
    @Provides
    fun provideMineService(mineService: MineServiceImpl): MineService {
        return mineService
    }
}
