package com.solnerex.plan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.TestApp
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.lxj.xpopup.core.BasePopupView
import com.solnerex.baselibrary.widget.RulerView
import com.solnerex.baselibrary.widget.calendarview.CalendarView
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.repository.PlanRepository
import com.solnerex.plan.databinding.ItemCalendarDayPlanBinding
import com.solnerex.plan.databinding.ItemCalendarDayWeekBinding
import com.solnerex.plan.databinding.ItemExerciseCalendarBinding
import com.solnerex.plan.service.impl.PlanServiceImpl
import com.solnerex.plan.ui.activity.PlanDateActivity
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity
import com.solnerex.plan.ui.pop.VideoPlayerPop
import com.solnerex.provider.common.getDownloadFile
import com.tencent.mmkv.MMKV
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@RunWith(AndroidJUnit4::class)
@Config(application = TestApp::class)
class PlanTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val calendar get() = AppDatabase.getInstance(app).calendarPlanDao()
    private val api = PlanServiceImpl().apply { repository = PlanRepository() }
    private val screens = mutableListOf<ActivityController<*>>()
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        AppDatabase.getInstance(app).clearAllTables()
        // The plan's dynamic feed is the dynamic package's fragment; a plain one stands in here.
        ARouter.getInstance().addRouteGroupDynamic("test") { it["/dynamicCenter/listFragment"] = RouteMeta.build(RouteType.FRAGMENT, Fragment::class.java, "", "test", 0, 0) }
    }

    @After
    fun tearDown() = screens.forEach { it.destroy() }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** A click the app's 500 ms double-click guard lets through. */
    private fun View.tap() = Class.forName("com.solnerex.baselibrary.ext.CommonExtKtKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, 0).also { performClick() }

    private fun detail(id: String) = api.getPlansDetail(id).blockingFirst()

    /** The cell of [date] in a calendar whose first week starts on [first]. */
    private fun CalendarView.cell(first: LocalDate, date: LocalDate): View {
        val week = (date.toEpochDay() - first.toEpochDay()).toInt() / 7
        scrollToPosition(week)
        idleUntil { findViewHolderForAdapterPosition(week) != null }
        return (findViewHolderForAdapterPosition(week)!!.itemView as ViewGroup).getChildAt(date.dayOfWeek.value - 1)
    }

    private fun schedule(plan: PlanDetail, vararg dates: LocalDate, done: Boolean = false) = calendar.insertPlanList(*dates.map {
        CalendarPlanEntity(plan.id, plan.name, plan.cover, plan.type, plan.duration ?: 0, plan.calories ?: 0, it, done)
    }.toTypedArray())

    @Test
    fun homeShowsTheWeekWithDotsTheDaysPlansAndTheServersPlans() {
        TestSupport.login("13800000301")
        val official = api.getPlansList().blockingFirst().items
        val first = detail(official[0].id)
        val second = detail(official[1].id)
        api.saveCustomPlan("""{"id":"0","exPlanId":"${first.id}","customName":"我的计划","items":[]}""".replace("[]", com.google.gson.Gson().toJson(first.items))).blockingFirst()
        schedule(first, today, done = true)
        schedule(second, today, today.plusDays(7))
        val host = open(AppCompatActivity::class.java)
        val home = TrainPlanFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val b = home.mBinding
        assertTrue(idleUntil { b.planRv.adapter!!.itemCount == official.size && b.customPlanRv.adapter!!.itemCount == 1 })
        assertTrue(b.selectedDateTv.text.endsWith(app.getString(R.string.calendar_have_plan, "1/2")))
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(4)
        fun dot(d: LocalDate) = ItemCalendarDayWeekBinding.bind(b.calendarView.cell(monday, d)).pointBottomIv.visibility
        assertEquals(View.VISIBLE, dot(today))
        assertEquals(View.GONE, dot(today.plusDays(1)))
        // Next week's day shows its one plan; back to today, the unfinished plan swipes away.
        b.calendarView.cell(monday, today.plusDays(7)).performClick()
        assertEquals(1, b.trainingRv.adapter!!.itemCount)
        b.backTodayTv.tap()
        val rows = b.trainingRv
        val open = (0 until 2).first { rows.adapter!!.getItemViewType(it) == 1 }
        assertTrue(idleUntil { rows.findViewHolderForAdapterPosition(open) != null })
        ItemExerciseCalendarBinding.bind(rows.findViewHolderForAdapterPosition(open)!!.itemView).tvDelete.tap()
        assertEquals(listOf(first.id), calendar.getPlanListByDate(today).map { it.exPlanId })
        b.mHistoryIv.tap()
        assertEquals(ExerciseHistoryActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun scheduleTogglesDaysSavesThemAndClearEmptiesTheChoice() {
        TestSupport.login("13800000302")
        val plan = detail(api.getPlansList().blockingFirst().items[1].id)
        schedule(plan, today, today.plusDays(20))
        val screen = open(PlanDateActivity::class.java, Intent(app, PlanDateActivity::class.java).putExtra("business_content", plan))
        val b = screen.mBinding
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        fun cell(d: LocalDate) = ItemCalendarDayPlanBinding.bind(b.planCalendarView.cell(monday, d))
        assertTrue(cell(today.plusDays(20)).dateTv.isSelected)
        cell(today.plusDays(20)).root.performClick()
        cell(today.plusDays(3)).root.performClick()
        assertTrue(cell(today.plusDays(3)).dateTv.isSelected)
        b.savePlanBtn.tap()
        assertEquals(listOf(today, today.plusDays(3)), calendar.getPlanListById(today, today.plusWeeks(4), plan.id).sorted())
        assertTrue(screen.isFinishing)
        val again = open(PlanDateActivity::class.java, Intent(app, PlanDateActivity::class.java).putExtra("business_content", plan))
        again.mBinding.clearTv.tap()
        again.mBinding.savePlanBtn.tap()
        assertTrue(calendar.getPlanListById(today, today.plusWeeks(4), plan.id).isEmpty())
    }

    private fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    private fun Activity.pop() = findViewById<ViewGroup>(android.R.id.content).run { (0 until childCount).map { getChildAt(it) } }.filterIsInstance<BasePopupView>().lastOrNull()

    /** Sets the ruler of the open RulerViewPop to [value] and confirms. */
    private fun ruler(value: Float) = shadowOf(app).latestPopupWindow.contentView.run {
        findViewById<RulerView>(R.id.ruleView).firstScale = value
        findViewById<View>(R.id.confirmBtn).tap()
    }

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
        assertTrue(AppDatabase.getInstance(app).planDetailDao().getPlanById(plan.id)!!.contains(plan.name))
        b.planRv.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        val preview = screen.pop() as VideoPlayerPop
        assertEquals(plan.items[1].name, preview.findViewById<TextView>(R.id.videoNameTv).text)
        preview.dismiss()
        b.strengthPercentBtn.tap()
        ruler(120f)
        assertEquals(1.2f, MMKV.defaultMMKV().decodeFloat("key_plan_strength_percent_" + plan.id, 0f), 0f)
        assertEquals(app.getString(R.string.strength_increase) + "(120%)", b.strengthPercentTv.text)
        b.timeBtn.tap()
        assertEquals(plan.id, shadowOf(screen).nextStartedActivity.getParcelableExtra<PlanDetail>("business_content")!!.id)
        // Start fetches both videos, then asks for a device, as none is connected.
        b.downloadProgress.tap()
        assertTrue(idleUntil { screen.pop()?.texts()?.contains(app.getString(R.string.device_is_disconnect)) == true })
        assertTrue(plan.items.all { getDownloadFile(it.video).length() == it.videoSize })
        assertEquals(app.getString(R.string.btn_start), b.downloadProgress.text)
        // Offline, the detail comes from the cache.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(plan.name, detailScreen(plan.id).mBinding.imageTitleTv.text)
    }
}
