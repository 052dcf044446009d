/*
 * Dagger component that injects the profile-area activities. It combines the service binding from
 * MineModule with the upload, user and BLE modules, and with whatever ActivityComponent exposes as
 * a dependency.
 */
package com.solnerex.me.di.component

import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.scope.ComponentScope
import com.solnerex.lib_ble.di.module.BleModule
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.activity.achievement.AchievementActivity
import com.solnerex.me.ui.activity.body.MyBodyActivity
import com.solnerex.me.ui.activity.device.MyDeviceActivity
import com.solnerex.me.ui.activity.editInfo.EditInfoActivity
import com.solnerex.me.ui.activity.feedback.FeedBackActivity
import com.solnerex.me.ui.activity.followList.FollowListActivity
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataActivity
import com.solnerex.me.ui.activity.myVisit.MyVisitActivity
import com.solnerex.me.ui.activity.rank.RankActivity
import com.solnerex.me.ui.activity.settting.SettingActivity
import dagger.Component

@ComponentScope
@Component(
    dependencies = [ActivityComponent::class],
    modules = [MineModule::class, UploadModule::class, UserModule::class, BleModule::class]
)
interface MineComponent {
    //这里的方法名随便写
    fun inject(activity: SettingActivity)
    fun inject(activity: EditInfoActivity)
    fun inject(activity: MyHealthDataActivity)
    fun inject(activity: AchievementActivity)
    fun inject(activity: MyBodyActivity)
    fun inject(activity: FeedBackActivity)
    fun inject(activity: MyDeviceActivity)
    fun inject(activity: RankActivity)
    fun inject(activity: FollowListActivity)
    fun inject(activity: MyVisitActivity)
}
