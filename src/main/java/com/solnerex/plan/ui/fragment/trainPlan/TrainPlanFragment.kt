/*
 * Shows a training-plan screen with two horizontal lists of recommended and custom plans, a
 * week-strip calendar and the stored plan entries for the selected day. The presenter fills the
 * two plan lists through its result callbacks, while calendar entries are read directly through
 * calendarPlanDao into allExerciseData. Day cells read that cache for their dot marker, and
 * clickCalendar filters it into calendarPlanAdapter. selectedDate is the shared selection state:
 * clickCalendar changes it and redraws the old and new cells. Reloads run on resume, on hide or
 * show changes and on event-bus messages, and each full reload ends by selecting today again.
 */
package com.solnerex.plan.ui.fragment.trainPlan

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.eventbus.CustomPlanChangeEvent
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.eventbus.PlanChangeEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setBackgroundColorRes
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.widget.calendarview.model.CalendarDay
import com.solnerex.baselibrary.widget.calendarview.ui.DayBinder
import com.solnerex.baselibrary.widget.calendarview.ui.ViewContainer
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.CalendarPlanDao
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.lib_db.getMyUserAvatar
import com.solnerex.plan.R
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.databinding.FragmentTrainPlanBinding
import com.solnerex.plan.databinding.ItemCalendarDayWeekBinding
import com.solnerex.plan.di.component.DaggerPlanFragmentComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity
import com.solnerex.plan.ui.adapter.CalendarPlanAdapter
import com.solnerex.plan.ui.adapter.CommendPlanAdapter
import com.solnerex.provider.ShowPopProvider
import com.solnerex.provider.common.weekDayShow
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter is injected and attached in performInject; its list results come back through
 * onPlanListResult and onCustomPlanListResult.
 */
class TrainPlanFragment : BaseMvpFragment<FragmentTrainPlanBinding, TrainPlanPresenter>(),
  TrainPlanContract.View, EventBusSubscriber {

  private lateinit var planAdapter: CommendPlanAdapter
  /**
   * Built like planAdapter; the two differ only in the second constructor argument, 0 there and 1
   * here.
   */
  private lateinit var customPlanAdapter: CommendPlanAdapter
  lateinit var calendarPlanAdapter: CalendarPlanAdapter

  private lateinit var calendarPlanDao: CalendarPlanDao

  /**
   * Captured once when the fragment is created; every "today" check in this class except the item
   * click compares against this value rather than a fresh date.
   */
  val today = LocalDate.now()
  var selectedDate = today
  val dayFormatter = DateTimeFormatter.ofPattern("dd")
  /**
   * Cached calendar entries for the nine-week window, replaced by getAllExercise and shrunk by
   * deletePlanTraining.
   */
  val allExerciseData: MutableList<CalendarPlanEntity> = arrayListOf()
  /**
   * Set from onHiddenChanged so that onResume reloads only while the fragment is shown.
   */
  private var isFragmentShow = true

  override fun initView() {

    calendarPlanDao = AppDatabase.getInstance(requireActivity()).calendarPlanDao()
    mBinding.apply {
      planAdapter = CommendPlanAdapter(requireActivity(), 0)
      planRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      planRv.adapter = planAdapter

      customPlanAdapter = CommendPlanAdapter(requireActivity(), 1)
      customPlanRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      customPlanRv.adapter = customPlanAdapter

      calendarPlanAdapter = CalendarPlanAdapter(requireActivity())
      calendarPlanAdapter.setStartPlanTrainingListener(object : CalendarPlanAdapter.PlanTrainingListener {

        override fun startPlanTraining(planId: String) {
        }

        // Removes the entry from the adapter and the cache, then redraws that day's cell so its
        // dot disappears when no entries remain, before deleting the row by plan id and date.
        override fun deletePlanTraining(item: CalendarPlanEntity, position: Int) {
          trainingRv.closeMenu()
          calendarPlanAdapter.removeItem(position)
          allExerciseData.remove(item)
          calendarView.notifyDateChanged(item.localDate)
          // When the last entry of the day is deleted, the list is swapped for the empty-day text.
          if (calendarPlanAdapter.dataList.isEmpty()) {
            emptyDateTv.setVisible(true)
            trainingRv.setVisible(false)
          }
          AppDatabase.getInstance(requireContext()).calendarPlanDao().deleteCalendarPlanByKey(item.exPlanId, item.localDate)
        }
      })
      calendarPlanAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CalendarPlanEntity> {
        override fun onItemClick(item: CalendarPlanEntity, position: Int) {
          // Only entries dated on the current day open the plan detail; clicks on other days'
          // entries do nothing.
          if (item.localDate == LocalDate.now()) {
            Internals.internalStartActivity(activity!!, PlanDetailActivity::class.java, arrayOf("key_plan_id" to item.exPlanId))
          }
        }
      })

      trainingRv.adapter = calendarPlanAdapter
      trainingRv.setStateCallback {
      }

      backTodayTv.onClick {
        calendarView.scrollToDate(today)
        backTodayTv.setVisible(false)
        //如果当前选中的不是今天，那么就选中今天的信息
        if (selectedDate != today) {
          clickCalendar(today)
        }
      }

      mAvatarIv.onClick {
        val mHomePlanProvider =
          ARouter.getInstance().build("/app/api").navigation() as ShowPopProvider
        mHomePlanProvider.showMePop(requireContext(), requireActivity().lifecycle)
      }
      mHistoryIv.onClick {
        startActivity(Intent(activity!!, ExerciseHistoryActivity::class.java))
      }

    }

    initCalendar()
    refreshExerciseData()
  }

  private fun initCalendar() {
    // Declared inside initCalendar so each cell can read selectedDate, today and allExerciseData
    // from the fragment on every bind.
    class DayViewContainer(view: View) : ViewContainer(view) {
      lateinit var day: CalendarDay
      val bind = ItemCalendarDayWeekBinding.bind(view)

      init {
        view.setOnClickListener {
          // Tapping the day that is already selected is ignored, so the list is not rebuilt.
          if (selectedDate != day.date) {
            clickCalendar(day.date)
          }
        }
      }

      fun bind(day: CalendarDay) {
        this.day = day
        bind.dateTv.text = dayFormatter.format(day.date)
        // Today passes 0 and other days pass their ISO day number, so a Wednesday passes 3 and a
        // Sunday passes 7.
        bind.weekTv.text = weekDayShow(if (day.date == today) 0 else day.date.dayOfWeek.value)
        bind.weekTv.setTextColorRes(if (day.date == today) R.color.btn_blue else R.color.text_normal)
        // The dot shows when any cached entry falls on this cell's date.
        bind.pointBottomIv.setVisible(allExerciseData.map { it.localDate }.contains(day.date))

        // The selected day is highlighted and its text and dot turn white; every other day uses
        // the normal colours.
        if (day.date == selectedDate) {
          bind.todayIv.setInVisible(true)
          bind.dateTv.setTextColorRes(R.color.common_white)
          bind.pointBottomIv.setBackgroundColorRes(R.color.common_white)
        } else {
          bind.todayIv.setInVisible(false)
          bind.dateTv.setTextColorRes(R.color.text_normal)
          bind.pointBottomIv.setBackgroundColorRes(R.color.text_normal)
        }
      }
    }

    //设置日历条
    mBinding.calendarView.apply {
      ratio = 1.3f
      dayBinder = object : DayBinder<DayViewContainer> {
        override fun create(view: View): DayViewContainer {
          return DayViewContainer(view)
        }

        override fun bind(container: DayViewContainer, day: CalendarDay) {
          container.bind(day)
        }
      }
      addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          // Once scrolling stops, the back-to-today button shows unless the first visible day is
          // this week's Monday; if today is a Thursday, that Monday three days earlier must lead
          // the strip for the button to hide.
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mBinding.backTodayTv.setVisible(mBinding.calendarView.findFirstVisibleDay()?.date != today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
          }
        }
      })

      // From the Monday four weeks before this week through the Sunday four weeks after it, giving
      // nine weeks of 63 days; getAllExercise loads the same window, so every cell has cached
      // data.
      val currentStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(4)
      val currentEnd = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).plusWeeks(4)
      setup(currentStart, currentEnd, DayOfWeek.MONDAY)
      scrollToDate(today)
    }
    // Runs after setup because it redraws, selects and scrolls the calendar, which needs its range
    // in place.
    getAllExercise()
  }

  /**
   *  点击某一天，需要把之前选择的那一天刷新，以及等会要选择的那一天刷新
   */
  fun clickCalendar(newDate: LocalDate) {
    val oldDate = selectedDate
    selectedDate = newDate
    // Both the new and the previous cell are redrawn so the highlight moves from one to the other.
    mBinding.calendarView.notifyDateChanged(newDate)
    if (oldDate != null) {
      mBinding.calendarView.notifyDateChanged(oldDate)
    }
    val dataList = allExerciseData.filter { it.localDate == newDate }
    calendarPlanAdapter.setData(dataList as MutableList<CalendarPlanEntity>)
    mBinding.emptyDateTv.setVisible(dataList.isEmpty())
    mBinding.trainingRv.setVisible(dataList.isNotEmpty())
    // The header shows the date as month-day followed by finished/total; a day with three entries,
    // two finished, formats as "2/3" into the have-plan string.
    mBinding.selectedDateTv.text = "${selectedDate.format(DateTimeFormatter.ofPattern("MM-dd"))} " +
      if (calendarPlanAdapter.dataList.isNotEmpty()) {
        String.format(getString(R.string.calendar_have_plan), "${calendarPlanAdapter.dataList.count { it.isFinished == true }}/${calendarPlanAdapter.dataList.size}")
      } else {
        getString(R.string.calendar_no_plan)
      }
  }

  /**
   * The two presenter requests return through callbacks, while the calendar reload reads the
   * database in place.
   */
  private fun refreshExerciseData() {
    mPresenter.getPlanList()
    mPresenter.getCustomPlansList()
    getAllExercise()
  }

  ////////////////////////////////////////////////////////
  override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrainPlanBinding {
    return FragmentTrainPlanBinding.inflate(inflater, container, false)
  }

  override fun performInject() {
    DaggerPlanFragmentComponent.builder()
      .fragmentComponent(mFragmentComponent)
      .planModule(PlanModule())
      .build()
      .inject(this)
    // Attached only after inject, because mPresenter is assigned by the injection.
    mPresenter.onAttach(this)
  }

  /**
   * Reloads on both hiding and showing, and records visibility for onResume.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    isFragmentShow = !hidden
    refreshExerciseData()
  }

  override fun onResume() {
    super.onResume()
    // The avatar is reloaded on every resume, with the default drawable as a fallback.
    mBinding.mAvatarIv.loadUrl(getMyUserAvatar(), R.drawable.ic_avatar_default)
    if (isFragmentShow) {
      refreshExerciseData()
    }
  }

  ////////////////////////////////////////////////////////
  override fun onPlanListResult(result: IdPageResp<PlanListBean>) {
    planAdapter.setData(result.items)
  }

  override fun onCustomPlanListResult(result: IdPageResp<PlanListBean>) {
    customPlanAdapter.setData(result.items)
  }

  override fun onExerciseDataResult(result: IdPageResp<ExerciseEntity>) {
  }

  private fun getAllExercise() {
    // The cache is cleared first, so entries removed from the database do not linger.
    allExerciseData.clear()
    val currentStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(4)
    val currentEnd = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).plusWeeks(4)
    allExerciseData.addAll(calendarPlanDao.getAll(currentStart, currentEnd))
    mBinding.calendarView.notifyCalendarChanged()

    // Every full reload resets the selection to today and scrolls the calendar back to it.
    clickCalendar(today)
    mBinding.calendarView.scrollToDate(today)
    mBinding.backTodayTv.setVisible(false)
  }

  /**
   * Sticky delivery hands over the last posted event of each type when the fragment registers, and
   * POSTING runs the handler on the poster's thread.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
  override fun onMessageEvent(event: MessageEvent) {
    // A plan change reloads only the calendar cache, a login refresh reloads everything, and a
    // custom-plan change refetches only the custom list; any other event is ignored.
    when (event) {
      is PlanChangeEvent -> getAllExercise()
      is LoginRefresh -> refreshExerciseData()
      is CustomPlanChangeEvent -> mPresenter.getCustomPlansList()
    }
  }
}
