/*
 * Dagger component for the login feature's activities, scoped with ComponentScope. It builds on
 * ActivityComponent and adds LoginModule and UploadModule.
 */
package com.solnerex.login.di.component

import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.login.di.module.LoginModule
import com.solnerex.login.ui.account.AccountActivity
import com.solnerex.login.ui.bindPhone.BindPhoneActivity
import com.solnerex.login.ui.code.CodeInputActivity
import com.solnerex.login.ui.deleteUser.DeleteUserActivity
import com.solnerex.login.ui.info.InfoActivity
import com.solnerex.login.ui.login.LoginActivity
import dagger.Component

@ComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [LoginModule::class, UploadModule::class]
)
interface LoginComponent{
    /**
     * Dagger chooses the overload by the activity's static type, so every activity that needs
     * injection has to be listed here.
     */
    fun inject(activity: CodeInputActivity)

    fun inject(activity: LoginActivity)

    fun inject(activity: InfoActivity)

    fun inject(activity: AccountActivity)

    fun inject(activity: DeleteUserActivity)

    fun inject(activity: BindPhoneActivity)

}
