/*
 * Drives the reply screen end to end under Robolectric against the test server. One user posts a
 * thread and a top comment, a second user adds eleven replies under it, and a third user opens the
 * comment list and taps through to the replies. On the reply screen the test pages, replies,
 * replies to a reply, likes, deletes and reports. The reply screen is built from the intent the
 * comment screen started for a result, and its result is handed back with receiveResult, so the
 * last asserts check the counts the comment screen shows afterwards.
 */
package com.solnerex.dynamic

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.dynamic.DynamicKit.api
import com.solnerex.dynamic.DynamicKit.confirm
import com.solnerex.dynamic.DynamicKit.pick
import com.solnerex.dynamic.DynamicKit.postAs
import com.solnerex.dynamic.DynamicKit.row
import com.solnerex.dynamic.DynamicKit.tap
import com.solnerex.dynamic.databinding.ItemCommentV1Binding
import com.solnerex.dynamic.databinding.ItemReplyV2Binding
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.reply.ReplyActivity
import com.solnerex.dynamic.ui.activity.report.ReportActivity
import com.solnerex.dynamic.ui.adapter.CommentAdapter
import com.solnerex.dynamic.ui.adapter.ReplyAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ReplyTest {
    private val app get() = getApplicationContext<android.app.Application>()

    /**
     * Reads the reply count from the header title in the base library's layout; it is shown as
     * "N条回复".
     */
    private fun title(a: ReplyActivity) = a.mBinding.replyHead.findViewById<TextView>(com.solnerex.baselibrary.R.id.mTitleTv).text

    @Test
    fun repliesByPageReplyLikeDeleteReportAndReturn() {
        val tid = postAs("13850000071", "回复测试").second[0]
        // The third argument is the parent: "0" posts a top comment, and its pid becomes the
        // parent for the replies below.
        val pid = api.post(tid, "楼主评论", "0").blockingFirst().data.pid
        TestSupport.login("13850000072")
        // Eleven replies: the first page shows 10 of them and leaves 1 for the load-more call.
        repeat(11) { api.post(tid, "回复$it", pid).blockingFirst() }
        TestSupport.login("13850000073")
        val comment = Robolectric.buildActivity(CommentActivity::class.java,
            Intent(app, CommentActivity::class.java).putExtra("dynamic_id", tid)).setup().get()
        val c = comment.mBinding.mCommentRv.adapter as CommentAdapter
        assertTrue(idleUntil { c.dataList.isNotEmpty() })
        tap(row(ItemCommentV1Binding.bind(row(comment.mBinding.mCommentRv, 0)).replyRv, 3))
        val started = shadowOf(comment).nextStartedActivityForResult

        val a = Robolectric.buildActivity(ReplyActivity::class.java, started.intent).setup().get()
        val r = a.mBinding.mReplyRv.adapter as ReplyAdapter
        // 10 rows on the first page but "11条回复" in the title, so the title follows the server
        // total, not the rows loaded.
        assertTrue(idleUntil { r.dataList.size == 10 && title(a) == "11条回复" })
        // Load more is called directly with the refresh layout instead of being scrolled to.
        a.onLoadMore(a.mRefresh)
        assertTrue(idleUntil { r.dataList.size == 11 })

        a.mBinding.mReplyContentEt.setText("回复楼主")
        tap(a.mBinding.mReplySendTv)
        // A plain reply is appended at the end, at index 11.
        assertTrue(idleUntil { r.dataList.size == 12 && r.dataList[11].content == "回复楼主" })
        // Tapping a row opens its popup, and picking mPopReply aims the next send at that reply's
        // author.
        tap(row(a.mBinding.mReplyRv, 0))
        pick(R.id.mPopReply)
        a.mBinding.mReplyContentEt.setText("回复回复0")
        tap(a.mBinding.mReplySendTv)
        assertTrue(idleUntil { r.dataList.size == 13 })
        // toUser is nullable, and a reply to a reply must carry the author of row 0.
        assertEquals(r.dataList[0].fromUser.uid, r.dataList[12].toUser!!.uid)

        tap(ItemReplyV2Binding.bind(row(a.mBinding.mReplyRv, 0)).mReplyLikeBtn)
        assertTrue(idleUntil { r.dataList[0].liked })
        // Row 12 is the reply this user just posted, so deleting it drops both the list and the
        // title back to 12.
        tap(row(a.mBinding.mReplyRv, 12))
        pick(R.id.mPopDelete)
        confirm(a)
        assertTrue(idleUntil { r.dataList.size == 12 && title(a) == "12条回复" })
        tap(row(a.mBinding.mReplyRv, 0))
        pick(R.id.mPopReport)
        shadowOf(app).nextStartedActivity.run {
            assertEquals(ReportActivity::class.java.name, component!!.className)
            // The report type is read as an Int and turned into a string so all three extras can
            // be compared in one list; type 2 with comment_id is a report about a comment.
            assertEquals(listOf(tid, r.dataList[0].pid, "2"), listOf(getStringExtra("dynamic_id"), getStringExtra("comment_id"), "${getIntExtra("report_type", -1)}"))
        }

        a.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // Robolectric does not deliver results between activities on its own, so the reply
        // screen's result intent is passed to the comment screen here.
        shadowOf(comment).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(a).resultIntent)
        assertEquals(12, c.dataList[0].childrenPostPageInfo!!.total)
        // 13 is one top comment plus its 12 remaining replies.
        assertEquals("13", comment.mBinding.mDynamicPostTv.text)
    }
}
