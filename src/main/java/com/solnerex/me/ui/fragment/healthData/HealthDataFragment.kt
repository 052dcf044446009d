/*
 * Shows the logged history of one body metric, chosen by the "health_type" argument, as a line
 * chart with a dashed target line, and lets the user add a reading or change the target through
 * input popups. Each resume asks the presenter for the logs. The answer arrives in
 * onGetBodyUpdateLogs, which stores the target, minimum and maximum, refills the single data set
 * and labels the x axis as days after the first log. A saved reading comes back through
 * onUpdateBodyInfo, which loads the logs again. A saved target comes back through onUpdateTarget,
 * which only redraws the target line and the axis. The result handler draws only if initView has
 * already installed the empty LineData.
 */
package com.solnerex.me.ui.fragment.healthData

import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.DateUtils.dateFormatChange
import com.solnerex.baselibrary.util.DateUtils.getAfterDays
import com.solnerex.baselibrary.util.DateUtils.getDateDiff
import com.solnerex.baselibrary.utils.SpannableStringUtils
import com.solnerex.me.R
import com.solnerex.me.data.LogsResultBean
import com.solnerex.me.data.UpdateResultBean
import com.solnerex.me.databinding.FragmentHealthDataBinding
import com.solnerex.me.di.component.DaggerMineFragmentComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.pop.ValueInputPop
import com.solnerex.provider.common.getBodyTitle
import com.solnerex.provider.common.getBodyUnit
import java.util.Collections

class HealthDataFragment : BaseMvpFragment<FragmentHealthDataBinding, HealthDataPresenter>() , HealthDataContract.View{
    /**
     * Metric code read from the arguments in initView. It is sent as a string with every presenter
     * request and is passed to getBodyTitle and getBodyUnit.
     */
    private var type = 0
    /**
     * Set by each log load and each target update. A value of 0 or less draws no limit line.
     */
    private var targetValue: Float = 0f
    /**
     * Extremes of the last non-empty log load. setTarget uses maxValue to size the y axis, so a
     * target update keeps the previous load's maximum.
     */
    private var maxValue: Float = 0f
    private var minValue: Float = 0f
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHealthDataBinding {
       return FragmentHealthDataBinding.inflate(inflater, container, false)
    }

    override fun performInject() {
       DaggerMineFragmentComponent.builder().fragmentComponent(mFragmentComponent).mineModule(MineModule()).build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a reading saved while the fragment was away appears when it
        // returns.
        mPresenter.getBodyUpdateLogs(type.toString())
    }

    override fun initView() {
        // Falls back to type 0 when the arguments or the key are missing.
        type = arguments?.getInt("health_type", 0) ?: 0
        mBinding.unitTv.text = getBodyTitle(type) + "(" + getBodyUnit(type) + ")"
        // Visibility of the add-reading control depends on whether type is 3.
        mBinding.addValueTv.setInVisible(type!=3)
        mBinding.bodyChart.apply {
            setTouchEnabled(true)
            setAutoScaleMinMaxEnabled(true)
            // Touch stays enabled, but pinch scaling is turned off on both axes.
            isScaleXEnabled = false
            isScaleYEnabled = false
            setExtraOffsets(10f, 0f, 10f, 0f)


            //Legend 图例设置
            val legend: Legend = legend
            //隐藏图例
            legend.isEnabled = false
            description.isEnabled = false
            //底部X轴设置
            val bottomAxis: XAxis = xAxis
            bottomAxis.setDrawAxisLine(false)
            bottomAxis.setDrawGridLines(false)
            bottomAxis.position = XAxisPosition.BOTTOM
            bottomAxis.textColor = Color.GRAY
            // Forces exactly five evenly spaced labels, so label positions can be fractional days;
            // the formatter below truncates them.
            bottomAxis.setLabelCount(5,true)

            //右边y轴
            axisRight.isEnabled = false
            //左边y轴
            val leftAxis: YAxis = axisLeft
            leftAxis.setDrawAxisLine(false)
            leftAxis.textColor = Color.GRAY
            leftAxis.setGridDashedLine(
                    DashPathEffect(floatArrayOf(10f, 10f), 0f)
            )
            leftAxis.gridColor = Color.GRAY
            // Fixed zero floor. The fill formatter in createSet fills down to this minimum.
            leftAxis.axisMinimum = 0f
            // onGetBodyUpdateLogs checks for this empty LineData. Without it, no data set is ever
            // created or drawn.
            data = LineData()
        }
        mBinding.addValueTv.onClick {
            // The new-reading popup starts at "0". The presenter is asked to save only when the
            // popup reports a change, and the reply arrives in onUpdateBodyInfo.
            ValueInputPop(requireActivity(),String.format(resources.getString(R.string.body_value_input_title), getBodyTitle(type)),getBodyUnit(type),"0"){ isChange,value ->
                if (isChange){
                    mPresenter.updateBodyInfo(type.toString(),value.toFloat())
                }
            }.showPopupWindow(mBinding.root)
        }
        mBinding.targetValueTv.onClick {
            // The target popup is prefilled with the current target, and a saved value arrives in
            // onUpdateTarget.
            ValueInputPop(requireActivity(),String.format(resources.getString(R.string.body_target_input_title), getBodyTitle(type)),getBodyUnit(type),targetValue.toString()){ isChange,value ->
                if (isChange){
                    mPresenter.updateTarget(type.toString(),value.toFloat())
                }
            }.showPopupWindow(mBinding.root)
        }
    }

    /**
     * Builds the one styled data set the chart holds. It is created the first time logs arrive and
     * is reused after that.
     */
    private fun createSet(): LineDataSet {
        val set: LineDataSet = LineDataSet(null, null)
        set.setColor(ContextCompat.getColor(requireActivity(), R.color.btn_blue))
        set.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.btn_blue))
        set.setDrawCircleHole(true)
        set.setDrawCircles(true)
        set.setDrawFilled(true)
        set.setDrawFilled(true)
        // Fill down to the current minimum of the left axis
        set.fillFormatter =
                (IFillFormatter { dataSet, dataProvider ->
                    return@IFillFormatter mBinding.bodyChart.axisLeft.axisMinimum
                })

        // Uses a gradient drawable fill on SDK 18 and newer, and a flat translucent fill colour on
        // older devices.
        if (Utils.getSDKInt() >= 18) {
            set.fillDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_blue)
        } else {
            set.fillColor = Color.parseColor("#403C84F3")
        }
        set.mode = LineDataSet.Mode.LINEAR
        set.lineWidth = 3f
        set.circleRadius = 5f
        set.circleHoleRadius = 3f
        set.circleHoleColor = Color.WHITE
        set.valueTextColor = ContextCompat.getColor(requireActivity(), R.color.btn_blue)
        set.valueTextSize =8f
        // Point values are not drawn; the extremes are shown in the min and max text views
        // instead.
        set.setDrawValues(false)
        return set
    }

    override fun onGetBodyUpdateLogs(datas: LogsResultBean) {
        datas.run {
            // The qualified receiver is needed because, inside run, the bare name resolves to the
            // response's member ahead of the fragment's field.
            this@HealthDataFragment.targetValue = targetValue
        }
        // On a null or empty list, the target field is updated but the screen is not: the target
        // text, extremes and chart keep their old state.
        if (datas.items.isNullOrEmpty()){
            return
        }
        // The range label takes the first and last items in list order, so it reads oldest to
        // newest only if the list arrives in that order.
        mBinding.timeTv.text = dateFormatChange(datas.items.first().updatedAt,DateUtils.datePattern,DateUtils.FORMAT_SHORT) + " - " + dateFormatChange(datas.items.last().updatedAt,DateUtils.datePattern,DateUtils.FORMAT_SHORT)

        val valueList = mutableListOf<Float>()
        datas.items.forEach {
            valueList.add(it.value.toFloat())
        }
        // Collections.max and min throw on an empty list; the earlier return guarantees at least
        // one value here.
        maxValue = Collections.max(valueList)
        minValue = Collections.min(valueList)
        mBinding.minValueTv.text = SpannableStringUtils.Builder().append("历史最低值\n").append(minValue.toString()).setFontSize(22,true).setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.text_light_dark)).create()
        mBinding.maxValueTv.text = SpannableStringUtils.Builder().append("历史最高值\n").append(maxValue.toString()).setFontSize(22,true).setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.text_light_dark)).create()
        // Runs after maxValue is updated, so the y axis maximum reflects this load.
        setTarget()

        val data: LineData? = mBinding.bodyChart.data
        if (data != null) {
            var set = data.getDataSetByIndex(0)
            if (set == null) {
                set = createSet()
                data.addDataSet(set)
            }
            // Clearing the reused set keeps repeated loads (each resume and each saved reading)
            // from stacking duplicate points.
            set.clear()

            for (i in datas.items.indices) {
                // x is the getDateDiff of the first item's date and this item's date, both
                // shortened to FORMAT_SHORT, so an item three days after the first sits at x = 3.
                // y is the reading. Index 0 targets the single data set.
                data.addEntry(Entry(getDateDiff(dateFormatChange(datas.items.first().updatedAt,DateUtils.datePattern,DateUtils.FORMAT_SHORT).orEmpty(),dateFormatChange(datas.items[i].updatedAt,DateUtils.datePattern,DateUtils.FORMAT_SHORT).orEmpty()).toFloat(), datas.items[i].value.toFloat())
                        , 0)
            }
            // Reverses the x mapping: it adds the truncated x in days to the first item's date and
            // shows month and day, so x = 3.6 is labelled as three days after the first log.
            mBinding.bodyChart.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val date =
                            getAfterDays(datas.items.first().updatedAt, DateUtils.datePattern, value.toInt())
                    val shortTime =
                            dateFormatChange(date.orEmpty(), DateUtils.datePattern, DateUtils.FORMAT_MONTH_DAY)
                    Log.e("date","shortTime:${shortTime}   time:${date}    value:${value}")
                    return shortTime.orEmpty()
                }
            }
            mBinding.bodyChart.invalidate()
            // After the redraw, the line is animated in along x over 300 ms.
            mBinding.bodyChart.animateX(300)
        }

    }

    /**
     * Rewrites the target text, replaces the limit line and recomputes the y axis top from the
     * stored maxValue and targetValue.
     */
    private fun setTarget() {
        mBinding.targetValueTv.text = SpannableStringUtils.Builder().
            append(targetValue.toString()).
            setFontSize(24,true).
            setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.btn_blue)).
            append("\n设定目标").
            create()
        mBinding.bodyChart.apply {
            if (targetValue>0){
                // Old limit lines are removed first so that repeated calls keep a single target
                // line.
                axisLeft.removeAllLimitLines()
                val ll = LimitLine(targetValue, "目标:" + targetValue)
                ll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.line_green_chart))
                ll.textSize = 12f
                ll.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
                ll.lineColor = ContextCompat.getColor(requireActivity(), R.color.line_green_chart)
                ll.enableDashedLine(10f, 10f, 0f)
                axisLeft.addLimitLine(ll)
            }
            // Sets the top to m + m / labelCount, where m is the larger of maxValue and
            // targetValue, leaving one label step of headroom. For example, a maximum of 60, a
            // target of 55 and labelCount 6 give 60 + 10 = 70.
            axisLeft.axisMaximum = maxValue.coerceAtLeast(targetValue) + maxValue.coerceAtLeast(targetValue)/axisLeft.labelCount
        }
    }

    override fun onUpdateBodyInfo(result: UpdateResultBean, type: String) {
        // Fetches the full log list again instead of inserting the result locally, so the points,
        // date range and extremes are recomputed together.
        mPresenter.getBodyUpdateLogs(type)
    }

    override fun onUpdateTarget(result: UpdateResultBean) {
        // No log reload happens here, so the points and extremes stay as last loaded.
        targetValue = result.updatedValue
        setTarget()
        // Makes the chart pick up the new axis maximum and limit line before invalidate redraws
        // it.
        mBinding.bodyChart.notifyDataSetChanged()
        mBinding.bodyChart.invalidate()
    }
}
