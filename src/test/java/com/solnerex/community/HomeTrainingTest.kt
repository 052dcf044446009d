/*
 * End-to-end tests of the home, statistics, share, free-training and training-result screens,
 * running real activities against the test server and SimDevice devices. Exercise records reach
 * the server in two ways: through record, which calls BleServiceImpl as the app does, or from a
 * device's offline store during sync. summary then reads the server's totals back. The UI is
 * driven through binding fields, view trees walked with all and byText, and popups found through
 * the shadow application. started shows which screen each action asked for. Each test signs in its
 * own phone so server data stays separate.
 */
package com.solnerex.community

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lxj.xpopup.impl.ConfirmPopupView
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.data.SummaryData
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.widget.RulerView
import com.solnerex.community.databinding.ItemMyDeviceBinding
import com.solnerex.community.ui.activity.exerciseData.ExerciseDataActivity
import com.solnerex.community.ui.activity.exerciseShare.ExerciseShareActivity
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingActivity
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import com.solnerex.community.ui.activity.main.MainActivity
import com.solnerex.community.ui.fragment.exercise.ExerciseFragment
import com.solnerex.community.ui.web.WebActivity
import com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.repository.BleRepository
import com.solnerex.lib_ble.service.impl.BleServiceImpl
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.pop.DeviceWarningPop
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.lib_um.R as UmR
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity
import com.solnerex.stub.device.SimDevice
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class HomeTrainingTest : CommunityBase() {
    /**
     * Two addresses, so free training can run with two devices connected at once.
     */
    private val mac1 = "00:11:22:33:48:01"
    private val mac2 = "00:11:22:33:48:02"

    /**
     * Uploads one exercise through a fresh BleServiceImpl and BleRepository and blocks until the
     * returned bean arrives.
     */
    private fun record(e: ExerciseEntity) = BleServiceImpl().apply { repository = BleRepository() }.exerciseData(e).blockingFirst()
    /**
     * Reads the signed-in user's server totals; tests select entries by their type field.
     */
    private fun summary() = RetrofitFactory.instance.create(UserApi::class.java).getExerciseData().convert().blockingFirst()
    /**
     * The view and all of its descendants, depth-first, including hidden ones, unlike texts.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.kids()?.flatMap { it.all() } ?: emptyList())
    private fun View.byText(text: String) = all().first { it is TextView && it.text.toString() == text }
    /**
     * The latest PopupWindow the app showed; adjust finds the strength controls inside it.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow!!.contentView

    /** Taps this button and picks entry [i] of the share sheet it opens; returns the screen the app asked for. */
    private fun View.share(i: Int): Intent {
        tap()
        // The share list is measured and laid out by hand so that the holder at position i exists
        // and can be clicked.
        rootView.findViewById<RecyclerView>(UmR.id.shareRv).run { measure(0, 0); layout(0, 0, 1080, 800); findViewHolderForAdapterPosition(i)!!.itemView.performClick() }
        // single is used because each share entry must ask for exactly one screen.
        return started().single()
    }

    /** Sets the strength pop's ruler to [kg] and confirms, for every device when [all]. */
    private fun adjust(kg: Float, all: Boolean = false) {
        val pop = popup()
        // The checkbox decides whether the value goes only to this device or to every connected
        // one.
        pop.findViewById<android.widget.CheckBox>(com.solnerex.lib_ble.R.id.syncAllCheck).isChecked = all
        // setFirstScale sets the value directly instead of through a drag, so the chosen kg is
        // exact.
        pop.findViewById<RulerView>(com.solnerex.lib_ble.R.id.ruleView).setFirstScale(kg)
        pop.findViewById<View>(com.solnerex.lib_ble.R.id.confirmBtn).tap()
    }

    @Test
    fun homeShowsUserBannerTodayAndItsDeviceReconnectsSyncsOfflineRecordsPostsDataAndTakesStrength() {
        val user = TestSupport.login("13800000711")
        // The only uploaded record, so the home's totals must show 12.50 and 10.00 from it.
        record(ExerciseEntity(600, 10, 6f, 12.5f))
        val sim = SimDevice.add("715p0A1", mac1)
        // One offline record dated yesterday with 8 pulls. The home must read it off the device,
        // emptying sim.records, and upload it.
        sim.addRecord(LocalDate.now().minusDays(1), 8, 500, 10000, 60)
        // A stored device row makes the home reconnect on its own, without going through connect.
        db.deviceDao().insertDevice(BleDeviceEntity(mac1, sim.name))
        val events = mutableListOf<MessageEvent>()
        // Collects every MessageEvent posted on the default EventBus until it is unregistered at
        // the end.
        val sink = object { @Subscribe fun on(e: MessageEvent) { events += e } }
        EventBus.getDefault().register(sink)
        val main = open(MainActivity::class.java)
        val b = main.supportFragmentManager.fragments.filterIsInstance<ExerciseFragment>().single().mBinding
        assertEquals("hi," + user.nickname, b.mNameTv.text.toString())
        assertTrue(idleUntil { b.calorieTotalTv.text.toString() == "12.50" && b.durationTotalTv.text.toString() == "10.00" })
        assertTrue(idleUntil { b.mainBanner.all().any { it is ImageView && it.isShown } })
        b.mainBanner.all().first { it is ImageView && it.isShown }.performClick()
        assertEquals(WebActivity::class.java.name, started().last().component!!.className)

        // Lets the home post its service start before runServices looks for it.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        runServices()
        assertTrue(idleUntil { BluetoothService.bleMap.containsKey(mac1) })
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // A confirm dialog appears once the device reports stored records, and tapping save starts
        // the sync.
        assertTrue(idleUntil { content.all().any { it.id == R.id.tv_confirm && it.isShown } })
        content.byText(main.getString(R.string.save)).performClick()
        assertTrue(idleUntil { sim.records.isEmpty() })
        // The type 1 total becomes 10 from the earlier upload plus the device's 8, which is 18.
        assertTrue(idleUntil { summary().summaryData.first { it.type == 1 }.pullTimes == 18 })
        // The first device-data event carries the device's serial as its deviceId.
        assertEquals(sim.serial, events.filterIsInstance<DeviceDataBean>().first().deviceId)

        val row = ItemMyDeviceBinding.bind(b.mDeviceRv.findViewHolderForAdapterPosition(0)!!.itemView)
        // Waits until the device row shows its update icon before tapping the strength text.
        assertTrue(idleUntil { row.deviceUpdateIv.isShown })
        row.deviceClickTv.tap()
        adjust(12.5f)
        // The device receives ten times the kg value, so 12.5 becomes 125.
        assertTrue(idleUntil { sim.strength == 125 })
        EventBus.getDefault().unregister(sink)
    }

    @Test
    fun statisticsShowTotalsPeriodsAndTheWeekChartAndOpenShareAndHistory() {
        TestSupport.login("13800000712")
        record(ExerciseEntity(600, 10, 6f, 12.5f))
        // The second record is dated three days back, so it counts in the 7-day period but not in
        // today's.
        record(ExerciseEntity(300, 5, 3f, 6f, LocalDate.now().minusDays(3)))
        val stats = open(ExerciseDataActivity::class.java)
        val b = stats.mBinding
        // The total is 10 + 5 = 15 pulls. The default period shows only today's 10, and the 7-day
        // tab shows 15.
        assertTrue(idleUntil { b.totalPullTimesTv.text.toString() == "15" })
        assertEquals("10", b.timesTv.text.toString())
        b.type7Data.performClick()
        assertEquals("15", b.timesTv.text.toString())
        // Two datasets of seven daily bars each; the seventh entry of the second holds today's
        // 12.5.
        assertEquals(listOf(7, 7), b.barChart.data.mDataSets.map { it.entryCount })
        assertEquals(12.5f, b.barChart.data.mDataSets[1].mEntries[6].y)
        // Both launches are read together afterwards: share first, then history.
        b.dataHead.rightIv.tap()
        b.exerciseHistoryTv.tap()
        assertEquals(listOf(ExerciseShareActivity::class.java.name, ExerciseHistoryActivity::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun shareCardShowsThePeriodAndPostsTheCardToTheCommunity() {
        TestSupport.login("13800000713")
        record(ExerciseEntity(600, 10, 6f, 12.5f))
        record(ExerciseEntity(300, 5, 3f, 6f, LocalDate.now().minusDays(3)))
        // The screen's numbers come from the summaries passed in this extra.
        val list = ArrayList<SummaryData>(summary().summaryData)
        val share = open(ExerciseShareActivity::class.java, Intent(app, ExerciseShareActivity::class.java).putParcelableArrayListExtra("business_content", list))
        val b = share.mBinding
        assertEquals("10", b.timesTv.text.toString())
        // Tab 1 switches the card to the 7-day period, which includes the record from three days
        // ago: 10 + 5 = 15.
        b.shareTab.getTabAt(1)!!.select()
        assertEquals(share.getString(R.string.type_7_data), b.typeNameTv.text.toString())
        assertEquals("15", b.timesTv.text.toString())
        // Share entry 4 opens the community editor with the card image's file path as
        // business_content.
        val edit = b.shareBtn.share(4)
        assertEquals(EditDynamicActivity::class.java.name, edit.component!!.className)
        // The image file must already be written when the editor is asked for.
        assertTrue(File(edit.getStringExtra("business_content")!!).length() > 0)
        // Entry 6 goes out as a chooser wrapping a send intent, and its stream Uri must come from
        // the app's FileProvider authority.
        val stream = b.shareBtn.share(6).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.fileprovider", stream.authority)
    }

    @Test
    fun freeTrainingSumsTwoDevicesPausesAndResumesAdjustsStrengthCarriesALostDeviceAndUploads() {
        TestSupport.login("13800000714")
        val sim1 = connect(mac1)
        // The second device is connected after the first and gets its own name.
        val sim2 = connect(mac2, "715p0A2")
        val training = open(FreeTrainingActivity::class.java)
        val b = training.mBinding
        fun row(i: Int) = b.deviceRv.findViewHolderForAdapterPosition(i)!!.itemView
        // Opening the strength pop from row 0 with all checked sets both devices, so 20 kg reaches
        // each one as 200.
        row(0).findViewById<View>(com.solnerex.plan.R.id.deviceStrengthTv).tap()
        adjust(20f, all = true)
        assertTrue(idleUntil { sim1.strength == 200 && sim2.strength == 200 })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // each device's sport frame starts the training's count
        repeat(3) { sim1.pull(); sim2.pull() }
        // Three pulls on each device add up to a single count of 6.
        assertTrue(idleUntil { b.pullTimesTv.text.toString() == "6" })
        // 31 s without pulls pauses the session and shows the stop overlay; the next pull resumes
        // it and counts.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertTrue(b.stopBg.isShown)
        sim1.pull()
        assertTrue(idleUntil { !b.stopBg.isShown })
        // Device 2 drops out, but the session keeps its pulls. The resuming pull and one more from
        // device 1 make 6 + 1 + 1 = 8.
        sim2.goAway()
        assertTrue(idleUntil { !BluetoothService.bleMap.containsKey(mac2) })
        sim1.pull()
        assertTrue(idleUntil { b.pullTimesTv.text.toString() == "8" })
        // Back asks for confirmation. Choosing finish uploads the session and opens the result
        // screen with it.
        training.onBackPressed()
        training.window.decorView.all().filterIsInstance<ConfirmPopupView>().single().byText(training.getString(R.string.finish)).performClick()
        assertTrue(idleUntil { training.isFinishing })
        val result = started().single { it.component!!.className == FinishTrainingActivity::class.java.name }
        // The result holds all 8 pulls, including those from the lost device, and the server's
        // type 2 total matches.
        assertEquals(8, result.getParcelableExtra<ExerciseBean>("business_content")!!.pullTimes)
        assertEquals(8, summary().summaryData.first { it.type == 2 }.pullTimes)
    }

    @Test
    fun overTemperatureStopsTheSessionAndAFailedUploadStaysUnUploaded() {
        TestSupport.login("13800000715")
        val sim = connect(mac1)
        val training = open(FreeTrainingActivity::class.java)
        // Lets the sport frame start the count before pulling.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        repeat(10) { sim.pull() }
        assertTrue(idleUntil { training.mBinding.pullTimesTv.text.toString() == "10" })
        // Removing the active network makes the upload at the end fail.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A first temperature value of 110 stops the session and shows the stop overlay.
        sim.setTemperature(110, 30, 30)
        assertTrue(idleUntil { training.mBinding.stopBg.isShown })
        // This pull comes after the stop, and the stored session below shows it was not counted.
        sim.pull()
        // Closing the device warning pop ends the session and triggers the upload.
        training.findViewById<ViewGroup>(android.R.id.content).kids().filterIsInstance<DeviceWarningPop>().single().findViewById<View>(com.solnerex.lib_ble.R.id.closeIv).performClick()
        assertTrue(idleUntil { training.isFinishing })
        assertEquals(training.getString(R.string.submit_failure_and_save), ShadowToast.getTextOfLatestToast())
        // The failed upload leaves the 10-pull session in the database as un-uploaded.
        assertEquals(listOf(10), db.exerciseDao().getUnUploadExercise().map { it.pullTimes })
    }

    @Test
    fun trainingResultShowsTheSessionAndItsShareOfToday() {
        TestSupport.login("13800000716")
        record(ExerciseEntity(600, 10, 6f, 12.5f))
        // Both records are uploaded, so today's server total is 12.5 + 4.5 = 17. The returned bean
        // becomes the session shown on the result screen.
        val bean = record(ExerciseEntity(300, 5, 3f, 4.5f)).apply { pullTimes = 5; pullDistance = 3f }
        // business_id "3" is passed on to the share editor, as the last assertion checks.
        val result = open(FinishTrainingActivity::class.java, Intent(app, FinishTrainingActivity::class.java).putExtra("business_content", bean).putExtra("business_id", "3"))
        val b = result.mBinding
        assertEquals(listOf("5", "3", result.getString(R.string.free_training)), listOf(b.timesTv, b.distanceTv, b.trainingName).map { it.text.toString() })
        assertTrue(idleUntil { b.exerciseBarChart.data != null })
        // The first set's single bar is today's total, 12.5 + 4.5 = 17; the second set ends at
        // 12.5, the amount from before this session.
        val (today, earlier) = b.exerciseBarChart.data.mDataSets
        assertEquals(17f, today.mEntries.single().y)
        assertEquals(12.5f, earlier.mEntries.last().y)
        assertEquals("3", b.shareBtn.share(4).getStringExtra("business_id"))
    }
}
