/*
 * Checks that reports about a user, a thread and a comment travel from ReportActivity to the test
 * server with the right target, the chosen reason number and a trimmed description. The local
 * report helper opens the screen, taps send before any reason is chosen, then picks a reason,
 * types a padded description and sends. It then compares the server's newest record with what was
 * entered. The server's list of reports is read through reflection, because the server offers no
 * reader of its own.
 */
package com.solnerex.dynamic

import android.content.Intent
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.TestSupport.server
import com.solnerex.dynamic.DynamicKit.api
import com.solnerex.dynamic.DynamicKit.postAs
import com.solnerex.dynamic.DynamicKit.row
import com.solnerex.dynamic.DynamicKit.tap
import com.solnerex.dynamic.ui.activity.report.ReportActivity
import com.solnerex.stub.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ReportTest {
    /** What the server has recorded, newest last (it offers no reader of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun reports() = synchronized(server) {
        (ApiServer::class.java.getDeclaredField("reports").apply { isAccessible = true }.get(server) as List<Map<String, Any>>).toList()
    }

    /**
     * report_type goes in as an Int, and every other extra goes in as a String pair.
     */
    private fun open(type: Int, vararg extras: Pair<String, String>) = Robolectric.buildActivity(ReportActivity::class.java,
        Intent(getApplicationContext(), ReportActivity::class.java).putExtra("report_type", type)
            .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    @Test
    fun reportsOfUserPostAndCommentReachTheServerWithTheChosenReasonOnly() {
        val (author, tids) = postAs("13850000081", "被举报的动态")
        val pid = api.post(tids[0], "被举报的评论", "0").blockingFirst().data.pid
        TestSupport.login("13850000082")
        fun report(type: Int, reason: Int, vararg extras: Pair<String, String>): List<Any?> {
            val a = open(type, *extras)
            val before = reports().size
            assertEquals(8, a.mBinding.reasonRv.adapter!!.itemCount)
            tap(a.mBinding.postReportBtn) // no reason chosen yet: nothing is sent
            // Reason numbers start at 1 and rows start at 0, so reason 5 taps row 4.
            tap(row(a.mBinding.reasonRv, reason - 1))
            // The spaces around the text are absent from the stored description, for example
            // "理由1", so the text is trimmed before it is sent.
            a.mBinding.descriptionEt.setText(" 理由$type ")
            tap(a.mBinding.postReportBtn)
            assertTrue(idleUntil { a.isFinishing })
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
            // Exactly one new record, which proves the earlier tap without a reason sent nothing.
            assertEquals(before + 1, reports().size)
            // target is turned into a string so it can be compared with the string uid and ids,
            // whatever type the server stored.
            return reports().last().let { listOf(it["kind"], "${it["target"]}", it["type"], it["description"]) }
        }
        // Types 0, 1 and 2 stand for user, thread and comment reports, each with its own id extra.
        assertEquals(listOf("user", author.uid, 2, "理由0"), report(0, 2, "key_user_id" to author.uid))
        assertEquals(listOf("thread", tids[0], 5, "理由1"), report(1, 5, "dynamic_id" to tids[0]))
        assertEquals(listOf("post", pid, 8, "理由2"), report(2, 8, "dynamic_id" to tids[0], "comment_id" to pid))
    }
}
