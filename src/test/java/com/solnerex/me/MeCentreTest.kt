/*
 * Robolectric tests of MeFragment as hosted by MeActivity and by the MeDrawerPop drawer. The first
 * test builds follower, visitor, body and device data for one user with help from a second
 * account, opens the screen through ARouter, and checks every count and each entry's target
 * screen. The drawer test checks that the fragment is added to the host activity and removed when
 * the drawer is dismissed.
 */
package com.solnerex.me

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.ext.convert
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.me.MeKit.mine
import com.solnerex.me.MeKit.next
import com.solnerex.me.MeKit.tap
import com.solnerex.me.ui.activity.privacy.PrivacySettingActivity
import com.solnerex.me.ui.fragment.me.MeActivity
import com.solnerex.me.ui.fragment.me.MeDrawerPop
import com.solnerex.me.ui.fragment.me.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class MeCentreTest {
    /**
     * The first attached MeFragment, or null, which lets the drawer test see it removed.
     */
    private fun meFragment(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()

    @Test
    fun meCentreShowsUserBodyAndCountsAndOpensEachEntry() {
        // User 101 is a; 102 then follows and visits a, and 101 signs back in, so focusNumTv
        // should read 0 and the other two counts 1.
        val a = TestSupport.login("13800000101")
        TestSupport.login("13800000102")
        RetrofitFactory.instance.create(UserApi::class.java).run { follow(a.uid).convert().blockingFirst(); visitUserDetail(a.uid).convert().blockingFirst() }
        TestSupport.login("13800000101")
        // 170 for type 1, then 70 and 72 for type 2; the last two give the change figures.
        listOf("1" to 170f, "2" to 70f, "2" to 72f).forEach { mine.updateBodyInfo(it.first, it.second).convert().blockingFirst() }
        // A device row owned by a lets the device entry carry its address.
        AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).deviceDao().insertDevice(BleDeviceEntity("C0:11:22:33:44:55", "EMS", a.uid))

        // The route starts a screen from the application, and next() picks up that intent to build
        // MeActivity.
        ARouter.getInstance().build("/mineCenter/me").navigation()
        val activity = Robolectric.buildActivity(MeActivity::class.java, next()).setup().get()
        val b = meFragment(activity)!!.mBinding
        // BMI uses 170 cm and 72 kg: 72 / 2.89 ≈ 24.91, shown as 24.9; heightTv shows the latest
        // type 2 value, 72.0.
        assertTrue(idleUntil { b.vistorNumTv.text == "1" && b.BMITv.text == "24.9" && b.heightTv.text == "72.0" })
        assertEquals(listOf("0", "1", "1"), listOf(b.focusNumTv, b.followNumTv, b.vistorNumTv).map { it.text.toString() })
        // The change is 72 − 70 = 2.0 kg, and BMI goes from 70 / 2.89 ≈ 24.22 to 24.91, a change
        // of 0.69 shown as 0.7; both arrows are selected for these rises.
        assertEquals("72.0" to "2.0kg", b.heightTv.text to b.heightChangeTv.text)
        assertTrue(b.heightUpOrDownIv.isSelected && b.BMIUpOrDownIv.isSelected)
        assertEquals("0.7", b.BMIChangeTv.text)

        // Each entry view is paired with the class it should open, relative to
        // com.solnerex.me.ui.activity.
        val entries = listOf(b.mMedalRl to "achievement.AchievementActivity", b.mSettingRl to "settting.SettingActivity",
            b.mRankingListRl to "rank.RankActivity", b.myHealthRl to "myHealthData.MyHealthDataActivity",
            b.mDeviceRl to "device.MyDeviceActivity", b.userHeadIv to "editInfo.EditInfoActivity", b.mFocusLl to "followList.FollowListActivity",
            b.mFollowLl to "followList.FollowListActivity", b.mVisitLl to "myVisit.MyVisitActivity", b.mFeedbackRl to "feedback.FeedBackActivity")
        entries.forEach { (view, screen) ->
            tap(view)
            // next() consumes the start, so each tap is matched to its own intent.
            val intent = next()
            assertEquals("com.solnerex.me.ui.activity.$screen", intent.component!!.className)
            if (view == b.mDeviceRl) assertEquals("C0:11:22:33:44:55", intent.getStringExtra("device_address"))
            if (view == b.mFollowLl) assertEquals(1 to a.uid, intent.getIntExtra("follow_type", -1) to intent.getStringExtra("key_user_id"))
        }
    }

    @Test
    fun drawerHostsTheMeCentreAndRemovesItOnDismiss() {
        TestSupport.login("13800000103")
        val host = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup().get()
        // Any FragmentActivity can host the drawer, and with isDestroyOnDismiss set the test
        // expects dismiss to remove the fragment.
        val pop = XPopup.Builder(host).isDestroyOnDismiss(true).asCustom(MeDrawerPop(host)).show()
        // focusNumTv showing 0 marks that the fragment has loaded this user's counts.
        assertTrue(idleUntil { meFragment(host)?.mBinding?.focusNumTv?.text == "0" })
        pop.dismiss()
        assertNull(meFragment(host))
    }
}
