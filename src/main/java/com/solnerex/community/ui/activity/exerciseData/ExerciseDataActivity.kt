/*
 * Shows exercise statistics: one ExerciseData result fills a totals block, a per-period block
 * switched by a radio group, and a seven-day calorie bar chart. loadData asks the presenter for
 * data, and the result comes back through onExerciseDataResult, which stores the summary list in
 * summaryData. The radio listener and share button both read that stored list, so they do nothing
 * until the first result has arrived.
 */
package com.solnerex.community.ui.activity.exerciseData

import android.content.Intent
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import androidx.core.content.ContextCompat
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.data.Last7Calory
import com.solnerex.baselibrary.data.SummaryData
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.community.R
import com.solnerex.community.databinding.ActivityExerciseDataBinding
import com.solnerex.community.di.component.DaggerAppActivityComponent
import com.solnerex.community.di.module.HomeModule
import com.solnerex.community.ui.activity.exerciseShare.ExerciseShareActivity
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity
import com.solnerex.provider.common.getChartMax
import com.solnerex.provider.common.weekDayShow
import java.util.Collections

class ExerciseDataActivity : BaseMvpActivity<ActivityExerciseDataBinding, ExercisePresenter>(),
    ExerciseContract.View {

    /**
     * Null until onExerciseDataResult runs, which lets setOtherCaloriesShow and the share button
     * skip work before data exists.
     */
    private var summaryData:List<SummaryData>? = null

    override fun layoutBindingView(): ActivityExerciseDataBinding =
        ActivityExerciseDataBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun loadData() {
        mPresenter.getExerciseData()
    }

    override fun initView() {
        mBinding.exerciseHistoryTv.onClick {
            startActivity(Intent(this@ExerciseDataActivity,ExerciseHistoryActivity::class.java))
        }
        // Each button selects a summary entry by type number: typeToday uses 2, type7Data 3 and
        // type30Data 4, and any other id changes nothing.
        mBinding.dataTypeRadio.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.typeToday -> {
                    setOtherCaloriesShow(2)
                }
                R.id.type7Data -> {
                    setOtherCaloriesShow(3)
                }
                R.id.type30Data -> {
                    setOtherCaloriesShow(4)
                }
            }
        }

        mBinding.dataHead.rightIv.run {
            setVisible(true)
            setImageResource(R.drawable.ic_share)
            onClick {
                // The share screen starts only once data is loaded, and it gets the whole summary
                // list under the key business_content.
                summaryData?.let {
                    Internals.internalStartActivity(this@ExerciseDataActivity,
                        ExerciseShareActivity::class.java, arrayOf(Pair("business_content",it)))
                }
            }
        }

    }

    override fun performInject() {
        DaggerAppActivityComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule())
            .homeModule(HomeModule())
            .build()
            .inject(this)
        // Gives the presenter this activity as its view, so results from getExerciseData can come
        // back through onExerciseDataResult.
        mPresenter.onAttach(this)
    }

    override fun onExerciseDataResult(result: ExerciseData) {
        summaryData = result.summaryData
        mBinding.apply {
           // The entry with type 1 feeds the total fields, and if there is no such entry each
           // total shows the formatted value of 0.
           val data =  result.summaryData.firstOrNull { it.type == 1 }
            caloriesTotalTv.text = NumberConverter.formatNumberShow(data?.calories ?:0)
            totalDistanceTv.text = NumberConverter.formatNumberShow(data?.pullDistance ?:0)
            totalDurationTv.text = DateUtils.getMinuteFormat(data?.duration ?:0)
            totalPullTimesTv.text = NumberConverter.formatNumberShow(data?.pullTimes ?:0)
        }
        // Fills the period fields with the type 2 entry, the same one the typeToday button
        // selects.
        setOtherCaloriesShow(2)
        initBarChart(result)
    }

    private fun initBarChart(result:ExerciseData){
        mBinding.barChart.apply {
            setTouchEnabled(false)
            setNoDataText("")
            setExtraOffsets(0f, 0f, 15f, 0f)
            legend.isEnabled = false
            axisLeft.isEnabled = false
            description.isEnabled = false
            setScaleEnabled(false)

            axisLeft.setDrawGridLines(false)
            axisRight.setDrawGridLines(false)
            axisRight.setDrawAxisLine(false)
            axisRight.setLabelCount(2)

            axisLeft.axisMinimum = 0f
            axisRight.axisMinimum = 0f

            // entries1 holds each day's calories, and entries2 holds one bar per day at the axis
            // maximum, drawn as a full-height background.
            val entries1 = arrayListOf<BarEntry>()
            val entries2 = arrayListOf<BarEntry>()
            val yValue = getYAxisMaxValue(result.last7Calories)
            axisRight.axisMaximum = yValue
            // There is one label slot per bar index, and slots with no matching day stay empty.
            val xLabels = Array(7) { "" }
            for (index in result.last7Calories.indices){
                xLabels[index] = weekDayShow(result.last7Calories[index].week)
                entries1.add(BarEntry(index.toFloat(), floatArrayOf(result.last7Calories[index].calories)))
                entries2.add(BarEntry(index.toFloat(), floatArrayOf(yValue)))
                // The last day's label is overwritten with weekDayShow(0) instead of its own week
                // value.
                if (index == result.last7Calories.size -1){
                    xLabels[index] = weekDayShow(0)
                }
            }

            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            // Bars are centred on their index and 3/7 wide, so the first bar spans about -0.214 to
            // 0.214, and starting the axis at -0.25 keeps its left edge inside the chart.
            xAxis.axisMinimum = -0.25f
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = ContextCompat.getColor(this@ExerciseDataActivity,R.color.text_normal)
            xAxis.valueFormatter = IndexAxisValueFormatter().apply {
                values =xLabels
            }

            val set1 = BarDataSet(entries1, null)
            set1.setDrawValues(false)
            set1.color = ContextCompat.getColor(this@ExerciseDataActivity,R.color.bar_exercise_chart)

            // Full-height background bars; they carry the calorie labels of the day
            val set2 = BarDataSet(entries2, null)
            // Only set2 draws values, and each label shows that day's real calories, found by the
            // bar's x index, so it sits above the full-height bar; a null entry falls back to
            // index 0.
            set2.valueFormatter = object : ValueFormatter() {
                override fun getBarLabel(barEntry: BarEntry?): String {
                    return NumberConverter.formatBarValueShow(result.last7Calories[barEntry?.x?.toInt() ?:0].calories)
                }
            }
            set2.color = ContextCompat.getColor(this@ExerciseDataActivity,R.color.bg_gray)

            val data = BarData(set2)

            // set2 is added first, so set1, with the actual calories, is drawn over the gray
            // background bars.
            data.addDataSet(set1)

            data.setValueTextSize(10f)
            data.setValueTextColor(ContextCompat.getColor(this@ExerciseDataActivity,R.color.bar_exercise_chart))
            // With bars one unit apart, a width of 3/7 (about 0.43) leaves gaps of about 0.57
            // between them.
            data.barWidth = 3/7.0f



            setData(data)
            setFitBars(true)
            animateY(500)
        }

    }



    private fun setOtherCaloriesShow(type:Int){
        // Returns while no data has loaded, and a type with no entry shows 0 in every field.
        summaryData?:return
       val data = summaryData!!.firstOrNull { it.type == type }
        mBinding.apply {
            caloriesTv.text = NumberConverter.formatNumberShow(data?.calories?:0)
            distanceTv.text = NumberConverter.formatNumberShow(data?.pullDistance ?:0)
            durationTv.text = DateUtils.getMinuteFormat(data?.duration ?:0)
            timesTv.text = NumberConverter.formatNumberShow(data?.pullTimes ?:0)
        }

    }

    /**
     * The largest daily calorie value goes through getChartMax, and the result caps the right axis
     * and sets the background bar height; Collections.max throws NoSuchElementException on an
     * empty list, so at least one day is required.
     */
    private fun getYAxisMaxValue(list:List<Last7Calory>):Float{
        val mutableList = arrayListOf<Float>()
        list.forEach {
            mutableList.add(it.calories)
        }
        return getChartMax(Collections.max(mutableList))
    }
}
