/*
 * Tests the training-plan module: the home fragment, day scheduling, plan detail, custom plans,
 * exercise history and both training screens. Server data is seeded synchronously through
 * PlanServiceImpl and BleServiceImpl using blockingFirst, and schedules are written straight into
 * Room's calendar table. Every activity opened through open() or training() is kept in screens so
 * tearDown destroys it. The helpers share a few steps: tap() resets the app's static double-click
 * timestamp before each click, cell() turns a date into a week row and weekday child, pop() finds
 * the newest XPopup, and ruler() sets and confirms the RulerView popup.
 */
package com.solnerex.plan

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.View
import android.view.TextureView
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.solnerex.baselibrary.widget.RulerView
import com.solnerex.baselibrary.widget.calendarview.CalendarView
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.repository.BleRepository
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.service.impl.BleServiceImpl
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.data.ExerciseDataReq
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.data.repository.PlanRepository
import com.solnerex.plan.databinding.ItemCalendarDayPlanBinding
import com.solnerex.plan.databinding.ItemCalendarDayWeekBinding
import com.solnerex.plan.databinding.ItemExerciseCalendarBinding
import com.solnerex.plan.databinding.ItemExerciseHistoryBinding
import com.solnerex.plan.databinding.ItemVideoCustomListBinding
import com.solnerex.plan.service.impl.PlanServiceImpl
import com.solnerex.plan.ui.activity.PlanDateActivity
import com.solnerex.plan.ui.activity.customPlan.CustomPlanActivity
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity
import com.solnerex.plan.ui.activity.planList.PlanListActivity
import com.solnerex.plan.ui.activity.videoPlayer.NoDeviceTrainingActivity
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerActivity
import com.solnerex.plan.ui.adapter.VideoPlayerAdapter
import com.solnerex.stub.device.SimDevice
import com.solnerex.plan.ui.pop.VideoPlayerPop
import com.solnerex.provider.common.getDownloadFile
import com.tencent.mmkv.MMKV
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class PlanTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val calendar get() = AppDatabase.getInstance(app).calendarPlanDao()
    /**
     * The API objects are built directly with their repositories, so a test can seed and read the
     * server without any screen.
     */
    private val api = PlanServiceImpl().apply { repository = PlanRepository() }
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Taken once per test instance, so seeded dates and expected dates agree.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        // The Room singleton outlives each test, so schedules, cached details and unsent records
        // from another test are wiped first.
        AppDatabase.getInstance(app).clearAllTables()
        // The training result is community's screen, not built here yet: a plain one stands in.
        ARouter.getInstance().addRouteGroupDynamic("test") { it["/app/trainingResult"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "", "test", 0, 0) }
    }

    @After
    fun tearDown() = screens.forEach { it.destroy() }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible before
     * returning it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** A click the app's 500 ms double-click guard lets through. */
    private fun View.tap() = Class.forName("com.solnerex.baselibrary.ext.CommonExtKtKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, 0).also { performClick() }

    private fun detail(id: String) = api.getPlansDetail(id).blockingFirst()

    /** Saves a custom copy of the first official plan with [items]; returns its id. */
    private fun savePlan(name: String, items: List<VideoBean>) =
        api.saveCustomPlan(Gson().toJson(mapOf("id" to "0", "exPlanId" to "1", "customName" to name, "items" to items))).blockingFirst().id

    /**
     * MMKV returns null when nothing is stored under the key, which the device test relies on
     * after upload.
     */
    private fun snapshot() = MMKV.defaultMMKV().decodeParcelable("mmkv_exercise_unUpload", ExerciseEntity::class.java)

    /** The cell of [date] in a calendar whose first week starts on [first]. */
    private fun CalendarView.cell(first: LocalDate, date: LocalDate): View {
        // Assumes first is a Monday and each row holds seven days from Monday on; for example, a
        // date 10 days after first gives row 10 / 7 = 1.
        val week = (date.toEpochDay() - first.toEpochDay()).toInt() / 7
        scrollToPosition(week)
        // The row is bound only after the scroll is laid out, so the test waits for its holder.
        idleUntil { findViewHolderForAdapterPosition(week) != null }
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives the child
        // index.
        return (findViewHolderForAdapterPosition(week)!!.itemView as ViewGroup).getChildAt(date.dayOfWeek.value - 1)
    }

    private fun schedule(plan: PlanDetail, vararg dates: LocalDate, done: Boolean = false) = calendar.insertPlanList(*dates.map {
        // One entity per date, all with the same done flag; a missing duration or calorie value is
        // stored as 0.
        CalendarPlanEntity(plan.id, plan.name, plan.cover, plan.type, plan.duration ?: 0, plan.calories ?: 0, it, done)
    }.toTypedArray())

    @Test
    fun homeShowsTheWeekWithDotsTheDaysPlansAndTheServersPlans() {
        TestSupport.login("13800000301")
        val official = api.getPlansList().blockingFirst().items
        val first = detail(official[0].id)
        val second = detail(official[1].id)
        savePlan("我的计划", first.items)
        // Today holds two plans with one finished, which gives the "1/2" label checked below; the
        // second plan also appears a week later.
        schedule(first, today, done = true)
        schedule(second, today, today.plusDays(7))
        val host = open(AppCompatActivity::class.java)
        val home = TrainPlanFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val b = home.mBinding
        // Waits until both lists are loaded: every official plan and the single custom copy.
        assertTrue(idleUntil { b.planRv.adapter!!.itemCount == official.size && b.customPlanRv.adapter!!.itemCount == 1 })
        assertTrue(b.selectedDateTv.text.endsWith(app.getString(R.string.calendar_have_plan, "1/2")))
        // The home calendar's first row is taken to be the Monday four weeks before this week's
        // Monday.
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(4)
        fun dot(d: LocalDate) = ItemCalendarDayWeekBinding.bind(b.calendarView.cell(monday, d)).pointBottomIv.visibility
        assertEquals(View.VISIBLE, dot(today))
        assertEquals(View.GONE, dot(today.plusDays(1)))
        // Next week's day shows its one plan; back to today, the unfinished plan swipes away.
        b.calendarView.cell(monday, today.plusDays(7)).performClick()
        // Next week's day holds only the second plan.
        assertEquals(1, b.trainingRv.adapter!!.itemCount)
        b.backTodayTv.tap()
        val rows = b.trainingRv
        // Of today's two rows, the one with view type 1 carries the delete button; after it is
        // deleted, only the first plan remains scheduled today.
        val open = (0 until 2).first { rows.adapter!!.getItemViewType(it) == 1 }
        assertTrue(idleUntil { rows.findViewHolderForAdapterPosition(open) != null })
        ItemExerciseCalendarBinding.bind(rows.findViewHolderForAdapterPosition(open)!!.itemView).tvDelete.tap()
        assertEquals(listOf(first.id), calendar.getPlanListByDate(today).map { it.exPlanId })
        // Moving to another day and back reloads today's list, which now has one row.
        b.calendarView.cell(monday, today.plusDays(1)).performClick()
        b.backTodayTv.tap()
        assertEquals(1, rows.adapter!!.itemCount)
        b.mHistoryIv.tap()
        assertEquals(ExerciseHistoryActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // Other packages open the plan screens by route.
        for ((path, type) in listOf("/planCenter/planList" to PlanListActivity::class.java, "/planCenter/planDetail" to PlanDetailActivity::class.java)) {
            // navigation() is called without a context, so the start is read from the
            // application's shadow, not the host's.
            ARouter.getInstance().build(path).navigation()
            assertEquals(type.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun scheduleTogglesDaysSavesThemAndClearEmptiesTheChoice() {
        TestSupport.login("13800000302")
        val plan = detail(api.getPlansList().blockingFirst().items[1].id)
        // The screen's calendar starts on this week's Monday, and both seeded dates must show as
        // selected.
        schedule(plan, today, today.plusDays(20))
        val screen = open(PlanDateActivity::class.java, Intent(app, PlanDateActivity::class.java).putExtra("business_content", plan))
        val b = screen.mBinding
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        fun cell(d: LocalDate) = ItemCalendarDayPlanBinding.bind(b.planCalendarView.cell(monday, d))
        assertTrue(cell(today.plusDays(20)).dateTv.isSelected)
        // Tapping a selected day clears it and tapping an empty one selects it, so the choice
        // becomes today and three days on.
        cell(today.plusDays(20)).root.performClick()
        cell(today.plusDays(3)).root.performClick()
        assertTrue(cell(today.plusDays(3)).dateTv.isSelected)
        b.savePlanBtn.tap()
        // The query over the next four weeks returns the plan's dates, which are sorted before
        // comparing.
        assertEquals(listOf(today, today.plusDays(3)), calendar.getPlanListById(today, today.plusWeeks(4), plan.id).sorted())
        assertTrue(screen.isFinishing)
        val again = open(PlanDateActivity::class.java, Intent(app, PlanDateActivity::class.java).putExtra("business_content", plan))
        // Clear empties the whole choice, so saving removes every date of the plan.
        again.mBinding.clearTv.tap()
        again.mBinding.savePlanBtn.tap()
        assertTrue(calendar.getPlanListById(today, today.plusWeeks(4), plan.id).isEmpty())
    }

    /**
     * Collects the texts of all TextViews under the view, depth first.
     */
    private fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * A leaf that does not match throws at !!, and a group with no match throws from
     * firstNotNullOf; runCatching turns both into null so the search goes on, and only a failure
     * at the top escapes.
     */
    private fun View.find(text: String): View = if (this is ViewGroup) (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).find(text) }.getOrNull() }
        else takeIf { (it as? TextView)?.text == text }!!

    /**
     * XPopups are looked for among the direct children of the content view; the last one is the
     * newest, and null means none is open.
     */
    private fun Activity.pop() = findViewById<ViewGroup>(android.R.id.content).run { (0 until childCount).map { getChildAt(it) } }.filterIsInstance<BasePopupView>().lastOrNull()

    /** Sets the ruler of the open RulerViewPop to [value] and confirms. */
    private fun ruler(value: Float) = shadowOf(app).latestPopupWindow.contentView.run {
        findViewById<RulerView>(R.id.ruleView).firstScale = value
        findViewById<View>(R.id.confirmBtn).tap()
        // Running the main looper lets work posted by the confirm finish before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The screen counts as ready only once planDetail is loaded.
     */
    private fun detailScreen(id: String) = open(PlanDetailActivity::class.java, Intent(app, PlanDetailActivity::class.java).putExtra("key_plan_id", id))
        .also { assertTrue(idleUntil { it.planDetail != null }) }

    @Test
    fun detailShowsThePlanCachesItSetsStrengthAndDownloadsBeforeTraining() {
        TestSupport.login("13800000303")
        val plan = detail(api.getPlansList().blockingFirst().items[0].id)
        // A partly downloaded video is not taken as cached.
        getDownloadFile(plan.items[0].video).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        val screen = detailScreen(plan.id)
        val b = screen.mBinding
        assertEquals(plan.name, b.imageTitleTv.text)
        assertEquals(plan.items.size, b.planRv.adapter!!.itemCount)
        // The loaded detail is cached in Room as text containing the plan's name, which the
        // offline check at the end depends on.
        assertTrue(AppDatabase.getInstance(app).planDetailDao().getPlanById(plan.id)!!.contains(plan.name))
        b.planRv.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        val preview = screen.pop() as VideoPlayerPop
        assertEquals(plan.items[1].name, preview.findViewById<TextView>(R.id.videoNameTv).text)
        preview.dismiss()
        b.strengthPercentBtn.tap()
        ruler(120f)
        // The ruler value of 120 is stored as the factor 1.2 under a key ending in the plan id,
        // and the label shows (120%).
        assertEquals(1.2f, MMKV.defaultMMKV().decodeFloat("key_plan_strength_percent_" + plan.id, 0f), 0f)
        assertEquals(app.getString(R.string.strength_increase) + "(120%)", b.strengthPercentTv.text)
        b.timeBtn.tap()
        // The time button starts the schedule screen with the PlanDetail parcel.
        assertEquals(plan.id, shadowOf(screen).nextStartedActivity.getParcelableExtra<PlanDetail>("business_content")!!.id)
        // Start fetches both videos, then asks for a device, as none is connected.
        b.downloadProgress.tap()
        assertTrue(idleUntil { screen.pop()?.texts()?.contains(app.getString(R.string.device_is_disconnect)) == true })
        assertTrue(plan.items.all { getDownloadFile(it.video).length() == it.videoSize })
        // The download button's text goes back to the start label once both videos are fully
        // downloaded.
        assertEquals(app.getString(R.string.btn_start), b.downloadProgress.text)
        // Offline, the detail comes from the cache.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(plan.name, detailScreen(plan.id).mBinding.imageTitleTv.text)
    }

    @Test
    fun customCopyIsEditedSavedOpenedAndThenDeleted() {
        TestSupport.login("13800000304")
        val plan = detail(api.getPlansList().blockingFirst().items[2].id)
        val screen = detailScreen(plan.id)
        screen.mBinding.customTv.tap()
        // Confirming the popup starts CustomPlanActivity, and that started intent is then opened.
        screen.pop()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val custom = open(CustomPlanActivity::class.java, shadowOf(screen).nextStartedActivity)
        val b = custom.mBinding
        // The copy's default name is the plan's name with "(1)" added.
        assertEquals(plan.name + "(1)", b.planNameEt.text.toString())
        // Leaving the unsaved copy asks first.
        custom.onBackPressed()
        assertTrue(custom.pop()!!.texts().contains(app.getString(R.string.cancel_create_ask)) && !custom.isFinishing)
        custom.pop()!!.dismiss()
        b.planNameEt.setText("我的燃脂")
        val row = ItemVideoCustomListBinding.bind(b.customListRv.findViewHolderForAdapterPosition(0)!!.itemView)
        row.videoNumberTv.tap()
        ruler(20f)
        row.degreeTv.tap()
        ruler(8f)
        // The ruler value of 8 shows as "8.0kg", while the saved degree is checked below as 80,
        // ten times the shown kilograms.
        assertEquals("8.0kg", row.degreeTv.text)
        b.mHead.rightTv.tap()
        assertTrue(idleUntil { custom.isFinishing })
        // Saving finishes the screen and opens the new copy's detail by key_plan_id.
        val id = shadowOf(custom).nextStartedActivity.getStringExtra("key_plan_id")!!
        val saved = detail(id)
        // The name, the item's count and degree, and the only custom plan on the server must all
        // match the saved copy.
        assertEquals(listOf("我的燃脂", 20, 80f, id), listOf(saved.name, saved.items[0].number, saved.items[0].degree, api.getCustomPlansList().blockingFirst().items.single().id))
        // Its own detail offers delete.
        val mine = detailScreen(id)
        mine.mBinding.moreIv.tap()
        // Only a custom plan's menu has the delete entry; deleting finishes the screen and empties
        // the custom list.
        mine.pop()!!.find(app.getString(R.string.delete)).performClick()
        assertTrue(idleUntil { mine.isFinishing })
        assertTrue(api.getCustomPlansList().blockingFirst().items.isEmpty())
    }

    /**
     * Used only to post exercise records for the history test.
     */
    private val ble = BleServiceImpl().apply { repository = BleRepository() }

    /** Stores [n] records of [day] on the server, a minute apart. */
    private fun records(day: LocalDate, n: Int) = ble.exerciseData(Gson().toJson((0 until n).map {
        // The index gives the minutes, so record 9 gets "08:09"; every record has the same
        // duration, pulls, distance and calories.
        mapOf("date" to day.toString(), "time" to "08:%02d".format(it), "duration" to 60, "pullTimes" to 10, "pullDistance" to 4, "calories" to 5, "exPlanId" to "1")
    })).blockingFirst()

    @Test
    fun historyGroupsRecordsByDayAcrossPagesAndRowsExpand() {
        TestSupport.login("13800000305")
        records(today.minusDays(2), 10)
        records(today.minusDays(1), 15)
        val screen = open(ExerciseHistoryActivity::class.java)
        val rv = screen.mBinding.historyRv
        // The first page shows 20 of the 25 records, and loading more brings all 25.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 20 })
        screen.onLoadMore(screen.mBinding.historyRefresh)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 25 })
        // A new day on top: after the refresh the headers follow the new first page.
        records(today, 1)
        // Refreshing goes back to one page of 20, now starting with today's record.
        screen.onRefresh(screen.mBinding.historyRefresh)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 20 && rv.findViewHolderForAdapterPosition(1) != null })
        // A row begins a day group when the first item decoration gives it a top offset above 0.
        fun header(position: Int) = Rect().also { rv.getItemDecorationAt(0).getItemOffsets(it, rv.findViewHolderForAdapterPosition(position)!!.itemView, rv, RecyclerView.State()) }.top > 0
        // Row 0 is today's only record and row 1 is the first of yesterday's, so both have headers
        // and row 2 does not.
        assertEquals(listOf(true, true, false), (0..2).map { header(it) })
        val row = ItemExerciseHistoryBinding.bind(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        row.expandBtn.tap()
        assertEquals(View.VISIBLE, row.dataGroup.visibility)
        // Row 0 is today's record 0, with 10 pulls at 08:00.
        assertEquals("10" to "08:00", row.timesTv.text to row.trainTimeTv.text)
    }

    private fun View.giveSurface(): Unit = when (this) {
        is TextureView -> surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1, 1)
        is ViewGroup -> (0 until childCount).forEach { getChildAt(it).giveSurface() }
        else -> {}
    }

    /** Opens a training screen whose player has the display a real screen would give it (the stand-in gets none here). */
    private fun <T : Activity> training(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent).create()
        .also { it.get().findViewById<View>(R.id.videoPlayer)!!.giveSurface() }.start().resume().visible().also { screens += it }.get()

    @Test
    fun deviceFreePlanTrainsByTheClockAndFinishAsksFirst() {
        TestSupport.login("13800000306")
        // The timed, device-free moves of two official plans, two seconds each.
        val moves = api.getPlansList().blockingFirst().items.take(2).map { p -> detail(p.id).items.first { it.device == 0 }.apply { number = 2 } }
        val detail = detailScreen(savePlan("拉伸", moves))
        detail.mBinding.downloadProgress.tap()
        assertTrue(idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(NoDeviceTrainingActivity::class.java.name, next.component!!.className)
        // Reading nextStartedActivity consumes it, so null here shows that only one screen was
        // started.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        val screen = training(NoDeviceTrainingActivity::class.java, next)
        val b = screen.mBinding
        // Each timed item runs its seconds, then the next one plays.
        assertTrue(idleUntil { b.videoNameTv.text == moves[1].name })
        // Pausing fades the pause button out (the continue button stays), continuing fades it back in.
        fun press(button: View) = button.tap().also { shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS) }
        press(b.videoPauseIv)
        assertEquals(listOf(0f, 1f), listOf(b.videoPauseIv.alpha, b.continueIv.alpha))
        // Leaving the app and coming back keeps the training paused.
        screens.last().pause().resume()
        val paused = b.timeTv.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // Three seconds pass while paused, but the shown time does not change.
        assertEquals(paused, b.timeTv.text.toString())
        press(b.continueIv)
        assertEquals(1f, b.videoPauseIv.alpha)
        b.finishIv.tap()
        // Finishing asks in a popup, and only its confirm closes the screen.
        screen.pop()!!.find(app.getString(R.string.confirm)).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deviceTrainingSendsEachStrengthFollowsPullsPausesAndUploads() {
        TestSupport.login("13800000307")
        val mac = "00:11:22:33:44:88"
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BleManager.getInstance().init(app)
        val sim = SimDevice.add("715p0AB", mac)
        // The service is connected and destroyed inside this test, so try/finally undoes its
        // static state even when an assertion fails.
        val service = Robolectric.buildService(BluetoothService::class.java, BluetoothService.newIntent(app, mac)).create().startCommand(0, 1)
        try {
            assertTrue(idleUntil { AppDatabase.getInstance(app).deviceDao().getDeviceByAddress(mac)?.serialNumber == sim.serial })
            // A custom plan of two counted moves at 20 kg and 15 kg, three pulls each, scheduled today.
            val moves = api.getPlansList().blockingFirst().items.take(2).mapIndexed { i, p -> detail(p.id).items[0].apply { number = 3; degree = 200f - 50 * i } }
            val id = savePlan("力量", moves)
            schedule(detail(id), today)
            val detail = detailScreen(id)
            detail.mBinding.downloadProgress.tap()
            assertTrue(idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
            val screen = training(VideoPlayerActivity::class.java, shadowOf(detail).nextStartedActivity)
            val b = screen.mBinding
            // The first move's degree must reach the device before any pull is made.
            assertTrue(idleUntil { sim.strength == 200 })
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // the device's sport frame starts the count
            // Each pull on the device is followed by a wait for its effect on screen.
            fun pull(done: () -> Boolean) = sim.pull().also { assertTrue(idleUntil(done)) }
            repeat(3) { n -> pull { screen.videoProgress(0) == n + 1 } }
            // After three pulls the second move plays and its 150 is sent to the device.
            assertTrue(idleUntil { b.videoNameTv.text == moves[1].name && sim.strength == 150 })
            // A record snapshot is kept in MMKV while training is still running.
            assertNotNull(snapshot())
            // Thirty seconds without a pull pause the training; the next pull resumes it.
            shadowOf(Looper.getMainLooper()).idleFor(32, TimeUnit.SECONDS)
            assertEquals(View.VISIBLE, b.pauseGroup.visibility)
            screens.last().pause().resume()
            val paused = b.timeTv.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
            assertEquals(paused, b.timeTv.text.toString())
            pull { b.playingGroup.visibility == View.VISIBLE }
            // The last pull may finish the screen before the progress can be read, so isFinishing
            // also ends the wait.
            repeat(3) { pull { screen.isFinishing || screen.videoProgress(1) == it + 1 } }
            assertTrue(idleUntil { screen.isFinishing })
            // The result screen is started from the application context, so it is read from the
            // application's shadow.
            val result = shadowOf(app).nextStartedActivity.getParcelableExtra<ExerciseBean>("business_content")!!
            val record = api.getExerciseData(ExerciseDataReq()).blockingFirst().items.single()
            assertEquals(listOf(id, result.duration), listOf(record.exPlanId, record.duration))
            assertTrue(record.calories!! > 0.1f)
            // The 3 pulls of the first move, 1 resuming pull and 3 of the second move make 7.
            assertEquals(7, record.pullTimes)
            assertEquals(true, calendar.getPlanListByDate(today).single().isFinished)
            // After a successful upload the snapshot is removed.
            assertNull(snapshot())
            // A record the server turns down is kept for the retry at the next start.
            screen.mPresenter.postExerciseData(ExerciseEntity(duration = -1, calories = 1f, exPlanId = id), false)
            assertTrue(idleUntil { AppDatabase.getInstance(app).exerciseDao().getUnUploadExercise().size == 1 })
        } finally {
            service.destroy()
            BluetoothService.bleMap.clear()
            SimDevice.reset()
            BleManager.getInstance().destroy()
        }
    }

    /**
     * Progress is read from the adapter's data list for item i.
     */
    private fun VideoPlayerActivity.videoProgress(i: Int) = (mBinding.videoRv.adapter as VideoPlayerAdapter).dataList[i].progress
}
