/*
 * Covers three parts of lib_um. The domestic share list is checked for its order, then shown in
 * BottomSharePop, where a tap must reach the listener and close the sheet. A successful pay
 * response must close WXPayEntryActivity. A Task download from the test server must finish with
 * full progress and a file of the right size that delete removes, while a missing URL fails
 * without leaving a file behind.
 */
package com.solnerex.lib_um

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lxj.xpopup.XPopup
import com.solnerex.TestSupport
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.lib_um.wxapi.WXPayEntryActivity
import com.solnerex.rxdownload.delete
import com.solnerex.rxdownload.download
import com.solnerex.rxdownload.file
import com.solnerex.rxdownload.task.Task
import com.tencent.mm.opensdk.modelpay.PayResp
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(AndroidJUnit4::class)
class ShareAndDownloadTest {

    @Test
    fun shareSheetListsTheTargetsAndHandsOnTheChoice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = getShareListInland(ShareType.DYNAMIC, true)
        // The first four entries are social platforms and the rest are action icons, with delete
        // last.
        assertEquals(listOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE), list.take(4).map { it.platform })
        assertEquals(listOf(R.drawable.ic_share_copylink, R.drawable.ic_share_more, R.drawable.ic_share_delete), list.drop(4).map { it.icon })
        var chosen: ShareActionBean? = null
        val pop = BottomSharePop(activity, list, object : BottomSharePop.OnSelectListener {
            override fun onSelect(item: ShareActionBean, position: Int) { chosen = item }
        })
        XPopup.Builder(activity).asCustom(pop).show()
        ShadowLooper.idleMainLooper()
        val grid = pop.findViewById<RecyclerView>(R.id.shareRv)
        // The grid is measured and laid out by hand, because without a layout pass
        // findViewHolderForAdapterPosition finds no holder.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 800)
        assertEquals(list.size, grid.adapter!!.itemCount)
        // Position 2 is QQ, going by the order checked above.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(SHARE_MEDIA.QQ, chosen!!.platform)
        // Choosing a target also closes the sheet.
        assertFalse(pop.isShow)
    }

    @Test
    fun payResponseClosesThePayScreen() {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // errCode 0 is the SDK's success code, and it ends the screen.
        activity.onResp(PayResp().apply { errCode = 0 })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun taskDownloadsWithProgressAndDeletes() {
        val url = TestSupport.server.baseUrl() + "files/video/screen_ad.mp4"
        // Saved under the JVM temp directory so the test does not depend on device storage.
        val task = Task(url, savePath = File(System.getProperty("java.io.tmpdir"), "dl-test").path)
        // blockingLast waits for the final progress update, whose downloaded size must reach the
        // total.
        val last = task.download().blockingLast()
        assertEquals(last.totalSize, last.downloadSize)
        assertEquals(last.totalSize, task.file().length())
        task.delete()
        assertFalse(task.file().exists())
        assertTrue(runCatching { (url + ".missing").download().blockingLast() }.isFailure)
        assertFalse(File((url + ".missing").file().path).exists())
    }
}
