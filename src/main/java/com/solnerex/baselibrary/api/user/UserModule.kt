/*
 * Dagger binding that hands out UserServiceImpl wherever UserService is requested.
 */
package com.solnerex.baselibrary.api.user

import dagger.Module
import dagger.Provides

@Module
class UserModule {
    
    @Provides
    fun provideUserService(userService: UserServiceImpl): UserService {
        return userService
    }
    
}
