/*
 * Tests the profile screens: profile editing, the address picker, settings, about and privacy,
 * each run for a user logged in through TestSupport against its test server. In the edit test, the
 * activity's private updateReq is read by reflection so the upload URLs can be seen. After saving,
 * the profile is compared in three places: the server, the user cached in MMKV (getMyUser) and
 * Room. The bottom wheel pickers are handled by pick(), which works on the application's latest
 * PopupWindow.
 */
package com.solnerex.me

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.luck.picture.lib.entity.LocalMedia
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.R
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.packageVersionName
import com.solnerex.baselibrary.widget.WheelRecyclerView
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.getMyUser
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.login.ui.account.AccountActivity
import com.solnerex.login.ui.login.LoginActivity
import com.solnerex.me.MeKit.mine
import com.solnerex.me.MeKit.next
import com.solnerex.me.MeKit.open
import com.solnerex.me.MeKit.tap
import com.solnerex.me.MeKit.toast
import com.solnerex.me.MeKit.views
import com.solnerex.me.data.InfoUpdateReq
import com.solnerex.me.ui.activity.aboutMe.AboutMeActivity
import com.solnerex.me.ui.activity.editInfo.EditInfoActivity
import com.solnerex.me.ui.activity.privacy.PrivacySettingActivity
import com.solnerex.me.ui.activity.settting.SettingActivity
import com.tencent.mmkv.MMKV
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AndroidJUnit4::class)
class ProfileTest {
    /**
     * A getter, so each use asks ApplicationProvider again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Picks wheel row [row] of the open bottom picker and confirms it. */
    private fun pick(row: Int = -1) {
        // The bottom pickers show up as the application's latest PopupWindow.
        val v = shadowOf(app).latestPopupWindow.contentView
        // With the default row of -1 the wheel is left on its current row and the picker is only
        // confirmed.
        if (row >= 0) views(v).filterIsInstance<WheelRecyclerView>().first().setSelect(row)
        tap(v.findViewById<View>(R.id.tvOk))
    }

    @Test
    fun editProfileUploadsPicturesAndSavesToServerCacheAndRoom() {
        val user = TestSupport.login("13800000111")
        val dao = AppDatabase.getInstance(app).userDao().apply { insertUser(user) }
        val a = open<EditInfoActivity>()
        // This is the same object the activity fills, so later reads of avatar, background and
        // cityId see what the activity has stored in it.
        val req = EditInfoActivity::class.java.getDeclaredField("updateReq").apply { isAccessible = true }.get(a) as InfoUpdateReq
        val png = File(app.cacheDir, "pic.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        // Each picture view is paired with a lambda so its field is read after the upload ends,
        // not when the list is built.
        listOf(a.mBinding.mHeadIv to { req.avatar }, a.mBinding.bgCameraIv to { req.background }).forEach { (v, url) ->
            tap(v)
            // onResult is called directly with the file, as if the media picker had returned it.
            a.onResult(listOf(LocalMedia().apply { path = png.path }))
            // The URL must start with the test server's base URL followed by files/upload/,
            // proving the picture went through the upload call.
            assertTrue(idleUntil { url().startsWith(TestSupport.server.baseUrl() + "files/upload/") })
        }

        // A name of only a space must be refused with the user_name_empty toast, and nothing is
        // saved.
        a.mBinding.mNameEt.setText(" ")
        tap(a.mBinding.saveBtn)
        assertEquals(a.getString(com.solnerex.me.R.string.user_name_empty), toast())
        tap(a.mBinding.mGenderRl); pick(1)
        // pick() keeps the purpose wheel's current row; the expected list below needs this to
        // store exercisePurpose 1.
        tap(a.mBinding.mPurposeRl); pick()
        // The birthday picker is a Dialog, not a PopupWindow, so its tv_confirm is reached through
        // ShadowDialog.
        tap(a.mBinding.mBirthDayRl); tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm))
        tap(a.mBinding.mAddressRl); pick(1)
        // The date must be shown as four-digit year, month and day joined by dashes.
        assertTrue(a.mBinding.mBirthDayTv.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        a.mBinding.mNameEt.setText("新昵称")
        a.mBinding.mIntroduceEt.setText("每天练一练")
        tap(a.mBinding.saveBtn)
        assertTrue(idleUntil { a.isFinishing })
        // Saving finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)

        val server = mine.userInfo().convert().blockingFirst()
        val expected = listOf("新昵称", "每天练一练", 1, 1, a.mBinding.mBirthDayTv.text.toString(), req.cityId, req.avatar, req.background)
        // The address pick must move cityId away from 87; otherwise the cityId comparison below
        // would pass without the picker doing anything.
        assertTrue(req.cityId != 87)
        for (u in listOf(server, getMyUser()!!, dao.getUserById(user.uid)!!))
            assertEquals(expected, listOf(u.nickname, u.introduce, u.gender, u.exercisePurpose, u.birthday, u.cityId, u.avatar, u.background))
        // A field the form never touches, weight, must stay null on the server.
        assertNull(server.weight)
        open<EditInfoActivity>().run { mBinding.mIntroduceEt.setText(""); tap(mBinding.saveBtn) }
        // An empty introduction must really be saved as "" both locally and on the server, not
        // skipped as unchanged.
        assertTrue(idleUntil { getMyUser()!!.introduce == "" } && mine.userInfo().convert().blockingFirst().introduce == "")
    }

    @Test
    fun addressPickerOpensOnTheUsersCityWithItsCounties() {
        // The cached user is written under the key the screen reads, with cityId 4, so the picker
        // opens on that city.
        MMKV.defaultMMKV().encode("mmkv_user_info", TestSupport.login("13800000114").apply { cityId = 4 })
        val a = open<EditInfoActivity>()
        tap(a.mBinding.mAddressRl)
        val county = shadowOf(app).latestPopupWindow.contentView.findViewById<WheelRecyclerView>(R.id.wheel_county)
        assertEquals(listOf("路南区", "路北区"), county.data)
        county.setSelect(1)
        // pick() with no row confirms the wheels as they stand, including county row 1; the label
        // then shows only the city name.
        pick()
        assertEquals("唐山", a.mBinding.mAddressTv.text.toString())
    }

    @Test
    fun settingsClearCacheOpenAccountAndLogOut() {
        TestSupport.login("13800000112")
        // The 4096-byte file is compared through Formatter.formatFileSize, so the test does not
        // depend on how sizes are formatted.
        File(app.cacheDir, "junk").writeBytes(ByteArray(4096))
        val a = open<SettingActivity>()
        assertEquals(Formatter.formatFileSize(a, 4096), a.mBinding.cacheTv.text)
        // Clearing happens only after the confirm dialog, and the label then shows size 0.
        tap(a.mBinding.cacheRl); tap(a.window.decorView, a.getString(com.solnerex.me.R.string.confirm))
        assertEquals(Formatter.formatFileSize(a, 0), a.mBinding.cacheTv.text)

        tap(a.mBinding.accountRl)
        assertEquals(AccountActivity::class.java.name, next().component!!.className)
        // Logging out stops BluetoothService, opens LoginActivity, stores an empty token and
        // finishes the screen.
        tap(a.mBinding.logOutTv); tap(a.window.decorView, a.getString(com.solnerex.me.R.string.exit))
        assertEquals(BluetoothService::class.java.name, shadowOf(a).nextStoppedService.component!!.className)
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        assertEquals("", MMKV.defaultMMKV().decodeString("token"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun aboutShowsVersionAndTellsWhetherANewerOneExists() {
        TestSupport.login("13800000113")
        // Version code 999 is newer than the app's own, so the check must show a dialog naming
        // 9.9.0.
        TestSupport.server.setLatestAppVersion(999, "9.9.0")
        val a = open<AboutMeActivity>()
        assertTrue(a.mBinding.mVersionCodeTv.text.endsWith(" " + packageVersionName(a)))
        tap(a.mBinding.mCheckNewRl)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.let { d -> views(d.window!!.decorView).any { it is TextView && it.text.contains("9.9.0") } } == true })
        ShadowDialog.getLatestDialog().dismiss()
        // Version code 0 with the app's own name is not newer, so no dialog appears and the label
        // text changes instead.
        TestSupport.server.setLatestAppVersion(0, packageVersionName(a))
        tap(a.mBinding.mCheckNewRl)
        assertTrue(idleUntil { a.mBinding.haveNewTv.text == "已经是最新版本了" })
    }

    @Test
    fun privacySwitchIsStoredAndShownAgain() {
        val a = open<PrivacySettingActivity>()
        assertFalse(a.mBinding.recommendSwitch.isChecked)
        a.mBinding.recommendSwitch.isChecked = true
        // A fresh activity reads the stored choice, so the switch set on the first screen must
        // show as checked.
        assertTrue(open<PrivacySettingActivity>().mBinding.recommendSwitch.isChecked)
    }
}
