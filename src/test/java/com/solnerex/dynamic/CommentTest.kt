/*
 * Exercises the post detail screen against the server, with content created through DynamicKit by
 * one account and acted on by another. open() blocks until the header is filled and the refresh
 * has stopped, so every later read sees loaded data. The first test follows the comment list
 * through paging, a new comment, a reply, a like and a deletion, comparing the adapter with what
 * the server reports. The second covers the picture viewer, like, follow, the share sheet's more,
 * report and delete entries, and a deletion by the author that finishes the screen.
 */
package com.solnerex.dynamic

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lxj.xpopup.core.BasePopupView
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.dynamic.DynamicKit.api
import com.solnerex.dynamic.DynamicKit.confirm
import com.solnerex.dynamic.DynamicKit.pick
import com.solnerex.dynamic.DynamicKit.postAs
import com.solnerex.dynamic.DynamicKit.row
import com.solnerex.dynamic.DynamicKit.share
import com.solnerex.dynamic.DynamicKit.tap
import com.solnerex.dynamic.databinding.ItemCommentV1Binding
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.report.ReportActivity
import com.solnerex.dynamic.ui.adapter.CommentAdapter
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CommentTest {
    private val app get() = getApplicationContext<android.app.Application>()

    /**
     * assertTrue turns a wait that runs out into a failure here, rather than in a later read of an
     * empty list.
     */
    private fun open(tid: String) = Robolectric.buildActivity(CommentActivity::class.java,
        Intent(app, CommentActivity::class.java).putExtra("dynamic_id", tid)).setup().get()
            .also { a -> assertTrue(idleUntil { a.mBinding.mDynamicNameTv.text.isNotEmpty() && !a.mRefresh.isRefreshing }) }

    @Test
    fun commentsByPageCommentReplyLikeAndDeleteOwn() {
        val tid = postAs("13850000051", "评论测试").second[0]
        // Still signed in as the author after postAs, so these 11 comments belong to the author,
        // newest being "评论10".
        repeat(11) { api.post(tid, "评论$it", "0").blockingFirst() }
        TestSupport.login("13850000052")
        val a = open(tid)
        val rv = a.mBinding.mCommentRv
        val c = rv.adapter as CommentAdapter
        // The first page holds 10 of the 11 comments; loading more brings the eleventh.
        assertTrue(idleUntil { c.dataList.size == 10 })
        a.onLoadMore(a.mRefresh)
        assertTrue(idleUntil { c.dataList.size == 11 })

        a.mBinding.mCommentContentEt.setText("我的评论")
        tap(a.mBinding.mCommentSendTv)
        assertTrue(idleUntil { c.dataList[0].content == "我的评论" })
        // 11 comments plus the one just sent.
        assertEquals("12", a.mBinding.mDynamicPostTv.text)

        // Row 0 is now the viewer's own comment, so row 1 is the author's newest, "评论10". A
        // comment by someone else shows its action popup with mPopBackList hidden.
        tap(row(rv, 1))
        assertEquals(View.GONE, shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.mPopBackList).visibility)
        pick(R.id.mPopReply)
        a.mBinding.mCommentContentEt.setText("回复评论10")
        tap(a.mBinding.mCommentSendTv)
        assertTrue(idleUntil { c.dataList[1].childrenPostPageInfo?.items?.firstOrNull()?.content == "回复评论10" })

        tap(ItemCommentV1Binding.bind(row(rv, 1)).mCommentLikeBtn)
        assertTrue(idleUntil { c.dataList[1].liked })
        // The server's list has the viewer's comment first as well, so its index 1 is the same
        // comment as row 1.
        assertTrue(api.commentList(tid, "0").blockingFirst().data.items[1].liked)

        tap(row(rv, 0))
        pick(R.id.mPopDelete)
        confirm(a)
        // After the deletion the list drops back to 11, with "评论10" on top again.
        assertTrue(idleUntil { c.dataList.size == 11 && c.dataList[0].content == "评论10" })
        // The author's 11 comments and the one reply remain, which the detail is expected to count
        // as 12.
        assertEquals(12, api.getDynamicInfo(tid).blockingFirst().data.postNum)
    }

    @Test
    fun postPicturesLikeFollowShareReportAndDelete() {
        // Two picture URLs on the server, joined with a comma as the images field expects.
        val pics = (1..2).joinToString(",") { "${TestSupport.server.baseUrl()}files/img/banner$it.png" }
        val tid = postAs("13850000061", "动态操作", images = pics).second[0]
        TestSupport.login("13850000062")
        val a = open(tid)
        assertTrue(idleUntil { a.mBinding.empty.root.visibility == View.VISIBLE }) // no comments yet
        tap(row(a.mBinding.mDynamicPicRv, 0).findViewById(R.id.mDynamicPicIv))
        DynamicKit.find<ViewPager>(a.window.decorView)!!.currentItem = 1 // the viewer follows the page to the second picture
        // The viewer is closed so later taps reach the screen beneath it.
        DynamicKit.find<BasePopupView>(a.window.decorView)!!.dismiss()
        tap(a.mBinding.mDynamicLikeTv)
        assertTrue(idleUntil { a.mBinding.mDynamicLikeTv.text == "1" && a.mBinding.mDynamicLikeTv.isSelected })
        tap(a.mBinding.mDynamicFocusTv)
        // Following is seen both through the sticky FollowChangeEvent and, on the next line,
        // through the server.
        assertTrue(idleUntil { EventBus.getDefault().getStickyEvent(FollowChangeEvent::class.java)?.followed == true })
        assertTrue(api.getDynamicInfo(tid).blockingFirst().data.user.followed)

        tap(a.mBinding.mDynamicMoreIv)
        share(a, R.drawable.ic_share_more)
        // The more entry starts its activity from the screen, while report, below, starts from the
        // application context, so each is read from a different shadow.
        assertTrue(shadowOf(a).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(BaseConstant.SHARE_DYNAMIC_URL + tid))
        tap(a.mBinding.mDynamicMoreIv)
        share(a, R.drawable.ic_share_report)
        shadowOf(app).nextStartedActivity.run {
            assertEquals(ReportActivity::class.java.name, component!!.className)
            assertEquals(tid to 1, getStringExtra("dynamic_id") to getIntExtra("report_type", -1))
        }

        // Only the author's sheet offers delete, so the same post is opened again as the author.
        TestSupport.login("13850000061")
        val own = open(tid)
        tap(own.mBinding.mDynamicMoreIv)
        share(own, R.drawable.ic_share_delete)
        confirm(own)
        assertTrue(idleUntil { own.isFinishing })
        assertEquals(404, api.getDynamicInfo(tid).blockingFirst().code)
    }
}
