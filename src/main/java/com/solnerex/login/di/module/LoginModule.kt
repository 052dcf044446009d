/*
 * Dagger module that binds the LoginService interface to LoginServiceImpl, which Dagger builds
 * through its injectable constructor.
 */
package com.solnerex.login.di.module

import com.solnerex.login.service.LoginService
import com.solnerex.login.service.impl.LoginServiceImpl
import dagger.Module
import dagger.Provides

@Module
class LoginModule{

    @Provides
    fun provideLoginService(loginService: LoginServiceImpl): LoginService = loginService

}
