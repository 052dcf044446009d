/*
 * Lets the user choose the days, from today to four weeks ahead, on which a plan runs, and stores
 * that choice through CalendarPlanDao. initData loads the plan from the intent and fills
 * selectedDates from stored rows, or from the advised weekdays when no rows exist. initView builds
 * a calendar whose DayViewContainer cells read and toggle the activity's selectedDates, today and
 * todayCanChoose, so these must be set before any cell binds. Saving, or the calendar-permission
 * callback, rewrites the stored rows, posts PlanChangeEvent and closes the screen; the permission
 * path also rewrites device calendar events.
 */
package com.solnerex.plan.ui.activity

import android.Manifest
import android.view.View
import com.solnerex.baselibrary.eventbus.PlanChangeEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.util.deleteCalendarEvent
import com.solnerex.baselibrary.util.insertCalendarEvent
import com.solnerex.baselibrary.widget.calendarview.model.CalendarDay
import com.solnerex.baselibrary.widget.calendarview.model.DayOwner
import com.solnerex.baselibrary.widget.calendarview.ui.DayBinder
import com.solnerex.baselibrary.widget.calendarview.ui.ViewContainer
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.CalendarPlanDao
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.plan.R
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.databinding.ActivityPlanDateBinding
import com.solnerex.plan.databinding.ItemCalendarDayPlanBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.temporal.TemporalAdjusters
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class PlanDateActivity : BaseActivity<ActivityPlanDateBinding>() {
    private var planDetail: PlanDetail? = null
    /**
     * False when a finish is recorded for today; in that case today cannot be toggled and shows
     * the finish icon.
     */
    var todayCanChoose: Boolean = false
    /**
     * Shared with every DayViewContainer, which toggles entries in place, so one date is never
     * added twice by tapping.
     */
    val selectedDates = mutableListOf<LocalDate>()
    val today: LocalDate = LocalDate.now()
    private lateinit var adviceFrequency: IntArray
    private lateinit var planId: String
    private var exPlanCover: String? = null
    private lateinit var calendarPlanDao: CalendarPlanDao

    override fun layoutBindingView(): ActivityPlanDateBinding {
        return ActivityPlanDateBinding.inflate(layoutInflater)
    }

    override fun initData() {
        planDetail = intent.getParcelableExtra("business_content")
        // Without a plan detail every query and insert uses the id "0".
        planId = planDetail?.id ?: "0"
        calendarPlanDao = AppDatabase.getInstance(this).calendarPlanDao()
        selectedDates.addAll(
            calendarPlanDao.getPlanListById(
                LocalDate.now(), LocalDate.now().plusWeeks(4), planId
            )
        )

        // Values are matched against DayOfWeek.value, so 1 is Monday and 7 is Sunday.
        adviceFrequency = planDetail?.adviceFrequency ?: intArrayOf()

        // Prefill starts tomorrow, so today is never chosen by default; with [1,3,5], the 28 days
        // hold each weekday four times, giving 12 dates.
        if (selectedDates.isEmpty()) {
            (1..28).forEach { i ->
                val date = today.plusDays(i.toLong())
                if (adviceFrequency.contains(date.dayOfWeek.value)) {
                    selectedDates.add(date)
                }
            }
        }
        // The tip shows the number of advised weekdays, for example 3 for [1,3,5].
        mBinding.timesTipTv.text =
            getString(R.string.advice_weekly).format(adviceFrequency.size)
        todayCanChoose = !calendarPlanDao.getPlanFinishToday(id = planId)
    }

    override fun initView() {
        mBinding.planCalendarView.setDayBinder(object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@PlanDateActivity, mBinding, view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.bind(day)
            }
        })
        mBinding.planCalendarView.run {
            // Starting at the Monday on or before today fills the first row; on a Thursday the
            // range begins three days earlier.
            setup(
                today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
                LocalDate.now().plusWeeks(4),
                DayOfWeek.MONDAY
            )
            scrollToDate(LocalDate.now())
        }
        mBinding.closeIv.onClick {
            finish()
        }

        mBinding.savePlanBtn.onClick {
            // Saving replaces the plan's stored days from today on. An empty selection therefore
            // leaves none of them.
            calendarPlanDao.getPlanListById(today, today.plusWeeks(4), planId).forEach { calendarPlanDao.deletePlanList(planId, it) }
            // Each row copies the plan's current name, cover, type, duration and calories, with
            // empty or zero values when the detail is missing.
            if (selectedDates.isNotEmpty()) {
                calendarPlanDao.insertPlanList(*selectedDates.map {
                    CalendarPlanEntity(
                        planId,
                        planDetail?.name ?: "",
                        planDetail?.cover ?: "",
                        planDetail?.type ?: 0,
                        planDetail?.duration ?: 0,
                        planDetail?.calories ?: 0,
                        it
                    )
                }.toTypedArray())
            }
            // Subscribers of PlanChangeEvent are told to refresh before the screen closes.
            EventBus.getDefault().post(PlanChangeEvent())
            finish()
        }
        mBinding.clearTv.onClick {
            selectedDates.clear()
            // Only the in-memory selection is cleared; stored rows stay until save is pressed.
            mBinding.planCalendarView.notifyCalendarChanged()
        }
    }

    /**
     * 申请日历读写权限
     */
    fun initPermission() {
        // The grant result arrives in onPermissionsGranted, which treats every request code the
        // same way.
        val permissions = arrayOf(
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
        )
        EasyPermissions.requestPermissions(
            this,
            "应用需要以下权限，请允许",
            0,
            *permissions
        )
    }

    /**
     * Repeats the save path, and also deletes device calendar events matching the plan name and
     * adds one event for each selected day.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        calendarPlanDao.getPlanListById(today, today.plusWeeks(4), planId).forEach { calendarPlanDao.deletePlanList(planId, it) }
        deleteCalendarEvent(this, planDetail?.name ?: "")
        if (selectedDates.isNotEmpty()) {
            calendarPlanDao.insertPlanList(*selectedDates.map {
                CalendarPlanEntity(
                    planId,
                    planDetail?.name ?: "",
                    planDetail?.cover ?: "",
                    planDetail?.type ?: 0,
                    planDetail?.duration ?: 0,
                    planDetail?.calories ?: 0,
                    it
                )
            }.toTypedArray())
        }
        selectedDates.forEach {
            insertCalendarEvent(
                this,
                planDetail?.name ?: "",
                "该训练了！",
                it.atTime(8, 0).atOffset(OffsetDateTime.now().offset).toInstant().toEpochMilli(),
                0L
            )
        }
        EventBus.getDefault().post(PlanChangeEvent())
        finish()
    }

    override fun initMvp() {
    }

    override fun loadData() {

    }

    /**
     * One cell per visible day; it holds the activity and binding so that taps can change the
     * shared selection and redraw the calendar.
     */
    class DayViewContainer(
        private val activity: PlanDateActivity, private val planBinding: ActivityPlanDateBinding,
        view: View
    ) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val bind = ItemCalendarDayPlanBinding.bind(view)

        init {
            view.setOnClickListener {
                // Only days of the shown month respond, and today only while todayCanChoose is
                // true; when a finish is recorded, tapping today does nothing.
                if (day.owner == DayOwner.THIS_MONTH && (day.date != activity.today || activity.todayCanChoose)) {
                    if (activity.selectedDates.contains(day.date)) {
                        activity.selectedDates.remove(day.date)
                    } else {
                        activity.selectedDates.add(day.date)
                    }
                    // Only the tapped cell is rebound, and bind then reads the updated list.
                    planBinding.planCalendarView.notifyDayChanged(day)
                }
            }
        }

        fun bind(day: CalendarDay) {
            this.day = day
            bind.dateTv.text =
                if (day.date == activity.today) activity.getString(R.string.short_today) else day.date.dayOfMonth.toString()
            // The finish mark appears only on today's cell, and only after today's finish is
            // recorded.
            bind.finishIv.setVisible(activity.today == day.date && !activity.todayCanChoose)
            // Both branches set the same colour, so a chosen day differs from an unchosen one only
            // through isSelected; days outside the month are grey and never selected.
            if (day.owner == DayOwner.THIS_MONTH) {
                if (activity.selectedDates.contains(day.date)) {
                    bind.dateTv.setTextColorRes(R.color.text_light_dark)
                    bind.dateTv.isSelected = true
                } else {
                    bind.dateTv.setTextColorRes(R.color.text_light_dark)
                    bind.dateTv.isSelected = false
                }
            } else {
                bind.dateTv.setTextColorRes(R.color.text_gray)
                bind.dateTv.isSelected = false
            }
        }
    }
}
