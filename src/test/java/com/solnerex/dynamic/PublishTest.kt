/*
 * Drives the post editor. The first test builds a post from a stored plan and three pictures,
 * reorders two pictures with a touch drag, publishes it and finds it first in the recommend feed
 * with every picture uploaded. It then checks that a post marked visible to oneself stays out of
 * recommendations. The second checks that a blank post is refused with a toast and the editor
 * stays open.
 */
package com.solnerex.dynamic

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.luck.picture.lib.entity.LocalMedia
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.dynamic.DynamicKit.adapter
import com.solnerex.dynamic.DynamicKit.api
import com.solnerex.dynamic.DynamicKit.list
import com.solnerex.dynamic.DynamicKit.tap
import com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.PlanDetailEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class PublishTest {
    private val ctx get() = getApplicationContext<android.app.Application>()

    /**
     * Every extra is passed as a string.
     */
    private fun editor(vararg extras: Pair<String, String>) = Robolectric.buildActivity(EditDynamicActivity::class.java,
        Intent(ctx, EditDynamicActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    @Test
    fun textWithThreeImagesAndPlanIsUploadedAndShownInTheFeed() {
        val me = TestSupport.login("13850000041")
        // Plan "1" is stored with duration 600, which the editor shows as "10分钟" (600 / 60).
        AppDatabase.getInstance(ctx).planDetailDao().insertPlanDetail(PlanDetailEntity("1", """{"id":"1","name":"新手入门","cover":"","duration":600,"level":1}""", 0))
        // Three five-byte files, differing only in their last byte.
        val pics = (1..3).map { File(ctx.cacheDir, "p$it.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, it.toByte())) }.path }
        val feed = list(0)
        // The first picture and the plan id arrive as extras; the other two are added through
        // onResult, giving the order p1, p2, p3.
        val a = editor("business_content" to pics[0], "business_id" to "1")
        assertEquals("新手入门" to "10分钟", a.mBinding.planNameTv.text to a.mBinding.planDurationTv.text)
        a.onResult(pics.drop(1).map { LocalMedia().apply { path = it } })
        // A long press on the first picture drags it past the second (the grid given a height of its own, whatever the layout gives it).
        val grid = a.mBinding.mEditRv.apply { layoutParams.height = 300; requestLayout() }
        // Lets the resized grid lay out so its cells have widths.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val w = grid.getChildAt(0).width
        fun touch(action: Int, x: Int) = grid.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x.toFloat(), 10f, 0))
        // The press lands in the middle of the first cell, and a second of idling turns it into a
        // long press.
        touch(MotionEvent.ACTION_DOWN, w / 2)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // With w = 100 the press starts at x 50 and ends at 175, three quarters into the second
        // cell, so the first two pictures swap.
        listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach { touch(it, w * 7 / 4) }
        assertEquals(listOf(pics[1], pics[0], pics[2]), a.mAdapter.dataList.map { it.media.path })
        a.mBinding.mEditContentEt.setText("今天练完了")
        tap(a.mBinding.addDynamicTv)
        // Publishing finishes the editor with RESULT_OK; the feed was created first, so the new
        // post reaches it at the top.
        assertTrue(idleUntil { a.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(idleUntil { feed.adapter.dataList.firstOrNull()?.content == "今天练完了" })
        val post = feed.adapter.dataList[0]
        assertEquals(me.uid to "1", post.user.uid to post.exPlan!!.id)
        val urls = post.images.split(",")
        assertEquals(3, urls.size)
        // A plain client downloads the third picture, and its five bytes show the file arrived at
        // full length.
        assertEquals(5, OkHttpClient().newCall(Request.Builder().url(urls[2]).build()).execute().body!!.bytes().size)

        val own = editor()
        own.mBinding.mEditContentEt.setText("只给自己看")
        // This makes the next post visible only to its author: the server stores visible 1, and
        // recommendations leave it out.
        tap(own.mBinding.selfVisibleTv)
        tap(own.mBinding.addDynamicTv)
        assertTrue(idleUntil { own.isFinishing })
        assertEquals(1, api.getUserDynamicList(me.uid, "0").blockingFirst().data.items[0].visible)
        assertTrue(api.getRecommendList("0").blockingFirst().data.items.none { it.content == "只给自己看" })
    }

    @Test
    fun emptyPostIsRefused() {
        TestSupport.login("13850000042")
        val a = editor()
        // Whitespace only counts as empty: the hint is shown as a toast and the editor stays open.
        a.mBinding.mEditContentEt.setText("   ")
        tap(a.mBinding.addDynamicTv)
        assertEquals(ctx.getString(R.string.edit_dynamic_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }
}
