/*
 * Dagger component that performs member injection for six dynamic-feature activities, built on
 * ActivityComponent and drawing bindings from DynamicModule, UserModule and UploadModule.
 */
package com.solnerex.dynamic.di.component

import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity
import com.solnerex.dynamic.ui.activity.reply.ReplyActivity
import com.solnerex.dynamic.ui.activity.report.ReportActivity
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicActivity
import dagger.Component

/**
 * A binding carrying this scope is kept once per component instance and shared by every activity
 * injected through it.
 */
@ComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [DynamicModule::class, UserModule::class, UploadModule::class])
interface DynamicActivityComponent {
    fun inject(activity: CommentActivity)
    fun inject(activity: ReplyActivity)
    fun inject(activity: UserDetailActivity)
    fun inject(activity: UserDynamicActivity)
    fun inject(activity: EditDynamicActivity)
    fun inject(activity: ReportActivity)

}
