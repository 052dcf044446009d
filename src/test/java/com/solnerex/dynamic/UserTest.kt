/*
 * Covers a visited user's profile and the user's own post list. The first test has one account
 * post a public thread and an only-self thread and record exercise that earns medals. A second
 * account then opens the profile and checks the visible posts, the visit count, following, the
 * medal strip with its jump to the achievement screen, copy-link sharing and the start of a
 * report. The follow and visit results are read back straight from the server through UserApi
 * rather than from the screen. The second test checks that a user's own list includes only-self
 * posts and marks them.
 */
package com.solnerex.dynamic

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.dynamic.DynamicKit.adapter
import com.solnerex.dynamic.DynamicKit.item
import com.solnerex.dynamic.DynamicKit.postAs
import com.solnerex.dynamic.DynamicKit.share
import com.solnerex.dynamic.DynamicKit.tap
import com.solnerex.dynamic.ui.activity.report.ReportActivity
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicActivity
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import com.solnerex.lib_ble.data.repository.BleRepository
import com.solnerex.lib_ble.service.impl.BleServiceImpl
import com.solnerex.lib_db.entity.ExerciseEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class UserTest {
    private val app get() = getApplicationContext<android.app.Application>()
    /**
     * Fetches the profile straight from the server, so the asserts see stored state and not what
     * the screen shows.
     */
    private fun detail(uid: String) = RetrofitFactory.instance.create(UserApi::class.java).getUserDetail(uid).blockingFirst().data

    @Test
    fun profileFollowMedalsShareReportPostsAndVisit() {
        val author = postAs("13850000091", "公开的").first
        // visible = 1 makes the post only-self, so visitors must not see it.
        postAs("13850000091", "仅自己", visible = 1)
        // Exercise is uploaded through the BLE service layer, the same way the device data is, to
        // earn the medals.
        BleServiceImpl().apply { repository = BleRepository() }.exerciseData(ExerciseEntity(600, 100, 60f, 20f)).blockingFirst() // two of four medals
        TestSupport.login("13850000092")
        val a = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent(app, UserDetailActivity::class.java).putExtra("key_user_id", author.uid)).setup().get()
        val posts = a.supportFragmentManager.findFragmentById(R.id.dynamicFragment) as DynamicListFragment
        // The visitor sees only the public post, which gives an item count of 1.
        assertTrue(idleUntil { a.mBinding.userNameTv.text == "用户13850000091" && posts.adapter.itemCount == 1 })
        assertEquals("公开的", posts.adapter.dataList[0].content)
        // Opening the profile once counts as one visit on the server.
        assertEquals(1, detail(author.uid).visitors)

        tap(a.mBinding.mFocusTv)
        assertTrue(idleUntil { a.mBinding.mFocusTv.text == "已关注" })
        assertTrue(detail(author.uid).followed)

        // Two earned medals appear as two items, and the arrow shows no text.
        assertEquals(2 to "", a.mBinding.medalRv.adapter!!.itemCount to a.mBinding.ivArrow.text)
        ARouter.getInstance().addRouteGroupDynamic("test") { // the achievement screen (package me) may not be built here
            // A plain Activity stands in as the route target. putIfAbsent leaves a real route in
            // place if one is already registered.
            it.putIfAbsent("/mineCenter/achievement", RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/mineCenter/achievement", "test", 0, 0))
        }
        tap(a.mBinding.ivArrow)
        // The medals are passed on as JSON. Splitting on the "title" key gives one piece more than
        // there are titles, so 3 pieces means 2 medals.
        assertEquals(2, shadowOf(app).nextStartedActivity.getStringExtra("business_content")!!.split("\"title\"").size - 1)

        tap(a.mBinding.detailMore)
        // share picks the sheet entry by its icon, here copy link, which puts the share URL plus
        // the uid on the clipboard.
        share(a, R.drawable.ic_share_copylink)
        assertEquals(BaseConstant.SHARE_USER_URL + author.uid, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        tap(a.mBinding.detailMore)
        share(a, R.drawable.ic_share_report)
        shadowOf(app).nextStartedActivity.run {
            assertEquals(ReportActivity::class.java.name, component!!.className)
            // report_type 0 is a user report, keyed by key_user_id, which matches what ReportTest
            // expects.
            assertEquals(author.uid to 0, getStringExtra("key_user_id") to getIntExtra("report_type", -1))
        }
    }

    @Test
    fun myPostsIncludeOnlyMeOnes() {
        postAs("13850000101", "公开的")
        postAs("13850000101", "仅自己", visible = 1)
        // Started with no extras, the screen lists the current account's own posts.
        val a = Robolectric.buildActivity(UserDynamicActivity::class.java).setup().get()
        val posts = a.supportFragmentManager.findFragmentById(R.id.fragment) as DynamicListFragment
        assertTrue(idleUntil { posts.adapter.itemCount == 2 })
        // The only-self post, posted second, comes first in the list and shows the only-self
        // marker.
        assertTrue(posts.item(0).selfVisibleTv.visibility == View.VISIBLE)
        assertEquals("公开的" to View.GONE, posts.adapter.dataList[1].content to posts.item(1).selfVisibleTv.visibility)
    }
}
