/*
 * Binds body-measurement rows, each with an icon, title, current value and a collapsible line
 * chart of its logged history. onBindViewHolder fills the static views, then rebuilds the chart
 * from upDateLogs, placing each log at x = its list index and labelling that index with its
 * formatted date. Expansion state goes through the shared KeepOneHolder: bind registers each
 * holder with its position, and a tap on the info row calls toggle, whose callback forwards type,
 * position and chart to OnChartShowListener. Target and add-record taps go to an optional
 * OnBtnClickListener that is set after construction.
 */
package com.solnerex.me.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.ExpandableViewHoldersUtil
import com.solnerex.me.R
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.data.UpdateLogsBean
import com.solnerex.me.databinding.ItemMineBodyBinding
import com.solnerex.provider.common.getBodyTitle
import java.util.Collections

/**
 * description：body data adapter with expandable charts
 *
 */
class MyBodyAdapter(context: Context, var listener: OnChartShowListener) :
    BaseRecyclerViewAdapter<BodyListBean, MyBodyAdapter.ViewHolder>(context) {
    /**
     * Taken once from the ExpandableViewHoldersUtil instance in init and used for every bind and
     * toggle in this adapter.
     */
    private val keepOne: ExpandableViewHoldersUtil.KeepOneHolder

    init {
        keepOne = ExpandableViewHoldersUtil.getInstance().keepOneHolder
    }

    class ViewHolder(var viewBinding: ItemMineBodyBinding) :
        RecyclerView.ViewHolder(viewBinding.root), ExpandableViewHoldersUtil.Expandable {
        /**
         * The chart container is the view that expands and collapses.
         */
        override fun getExpandView(): View {
            return viewBinding.chartRl
        }

        /**
         * Rotates the arrow icon, passing 90f then 0f when opening and the reverse order when
         * closing.
         */
        override fun doCustomAnim(isOpen: Boolean) {
            if (isOpen) ExpandableViewHoldersUtil.getInstance()
                .rotateExpandIcon(viewBinding.itemArrowIv, 90f, 0f) else ExpandableViewHoldersUtil.getInstance()
                .rotateExpandIcon(viewBinding.itemArrowIv, 0f, 90f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ExpandableViewHoldersUtil.getInstance().init()
        return ViewHolder(
            ItemMineBodyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = dataList[position]
        val viewBinding = holder.viewBinding

        keepOne.bind(holder, position)
        // Holders are recycled, so a row that is not expanded at this position hides its chart and
        // zeroes its alpha even if the reused holder was showing one.
        if (!ExpandableViewHoldersUtil.isExpaned(position)) {
            viewBinding.chartRl.setVisible(false)
            viewBinding.chartRl.alpha = 0f
        }
        viewBinding.bodyIconIv.setImageResource(
            when (model.type) {
                1 -> R.drawable.ic_body_height
                2 -> R.drawable.ic_body_weight
                3 -> R.drawable.ic_body_bmi
                4 -> R.drawable.ic_body_4
                5 -> R.drawable.ic_body_5
                else -> R.drawable.ic_body_6
            }
        )
        viewBinding.bodyTitleTv.text = getBodyTitle(model.type)
        viewBinding.bodyValueTv.text = model.value

        // The empty no-data text and clear() keep a recycled chart from showing the previous row's
        // line when this model has no logs.
        viewBinding.bodyChart.setNoDataText("")
        viewBinding.bodyChart.clear()
        model.upDateLogs?.let { logs ->
            viewBinding.bodyChart.run {
                this.setTouchEnabled(true)

                setBackgroundColor(context.let { ContextCompat.getColor(it, R.color.common_white) })
                setAutoScaleMinMaxEnabled(false)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
                extraLeftOffset = 10f
                extraTopOffset = 15f
                extraRightOffset = 10f
                extraBottomOffset = 10f
                val entries: MutableList<Entry> = ArrayList<Entry>()
                // Each log becomes a point whose x is its list index; e.g. three logs give x = 0,
                // 1, 2, which the index formatter below turns into date labels.
                for (i in logs.indices) {
                    entries.add(Entry(i.toFloat(), logs[i].value))
                }
                this.legend.isEnabled = false
                this.description.isEnabled = false

                this.xAxis.setDrawAxisLine(false)
                this.xAxis.setDrawGridLines(false)
                this.xAxis.position = XAxis.XAxisPosition.BOTTOM
                this.xAxis.textSize = 12f
                this.xAxis.textColor = Color.WHITE
                this.xAxis.setLabelCount(1, false)

                val xAxisValues: MutableList<String> = ArrayList()
                for (entity in logs) {
                    // A date that cannot be converted yields an empty label, so the labels stay
                    // aligned with the entry indices.
                    xAxisValues.add(
                        DateUtils.dateFormatChange(
                            entity.updatedAt, DateUtils.datePattern, DateUtils.FORMAT_MONTH_DAY
                        ).orEmpty()
                    )
                }
                this.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues)
                this.xAxis.yOffset = 20f
                this.axisRight.isEnabled = false
                this.axisLeft.setDrawAxisLine(false)
                // Left axis labels are hidden, while its dashed gray grid lines are still drawn.
                this.axisLeft.textColor = Color.TRANSPARENT
                this.axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(10f, 10f), 0f))
                this.axisLeft.gridColor = Color.GRAY
                // Limit lines and axis bounds are reset first because chart settings persist on a
                // reused view; without a target, the axis then scales to the data.
                this.axisLeft.removeAllLimitLines()
                this.axisLeft.resetAxisMinimum()
                this.axisLeft.resetAxisMaximum()
                if (model.targetValue > 0) {
                    // The label is a colon followed by the target value.
                    val yLimitLine = LimitLine(model.targetValue, ":" + model.targetValue)
                    yLimitLine.textColor = Color.WHITE
                    yLimitLine.textSize = 8f
                    yLimitLine.lineColor = Color.WHITE
                    yLimitLine.enableDashedLine(10f, 10f, 0f)
                    this.axisLeft.addLimitLine(yLimitLine)

                    // Set minimum value = record min value-10, maximum value = record max value+10
                    val floats = mutableListOf<Float>()
                    for (log in logs) {
                        floats.add(log.value)
                    }
                    // Including the target keeps its limit line inside the range; e.g. logs 60 and
                    // 65 with target 55 give an axis from 45 to 75.
                    floats.add(model.targetValue)
                    this.axisLeft.axisMinimum = Collections.min(floats.toList()) - 10
                    this.axisLeft.axisMaximum = Collections.max(floats.toList()) + 10
                }
                val set1: LineDataSet
                set1 = LineDataSet(entries, null)
                set1.color = context.let { ContextCompat.getColor(it, R.color.line_green_chart) }
                set1.setCircleColor(Color.WHITE)
                set1.setDrawCircleHole(false)
                set1.lineWidth = 3f
                set1.circleRadius = 3f
                set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                set1.valueTextColor = Color.WHITE
                set1.valueTextSize = 8f
                set1.setDrawHighlightIndicators(false)
                val data = LineData(set1)
                this.data = data
                // At most five x positions are visible at once, so longer histories scroll
                // horizontally.
                this.setVisibleXRange(1f, 5f)
            }
        }

        // Clicks do nothing until setBtnClickListener has supplied a listener.
        viewBinding.itemTargetTv.onClick {
            btnClickListener?.let { it.onTargetAddOrUpdate(model, position, viewBinding.bodyChart) }
        }
        viewBinding.addValueTv.apply {
            // The add button is hidden only for type 3, the type drawn with the ic_body_bmi icon.
            setVisible(model.type != 3)
            onClick {
                btnClickListener?.let { it.onAddRecord(model, position, viewBinding.bodyChart) }
            }
        }
        viewBinding.bodyInfoLl.onClick {
            // The chart-show callback runs through toggle, so whether it fires on a given tap
            // depends on KeepOneHolder.
            keepOne.toggle(holder) {
                listener.onChartShow(model.type, position, viewBinding.bodyChart)
            }
        }

    }

    /**
     * Both callbacks receive the row's model, its adapter position and its chart view.
     */
    interface OnBtnClickListener {
        fun onAddRecord(model: BodyListBean, position: Int, chart: LineChart)
        fun onTargetAddOrUpdate(model: BodyListBean, position: Int, chart: LineChart)
    }

    private var btnClickListener: OnBtnClickListener? = null

    fun setBtnClickListener(listener: OnBtnClickListener) {
        this.btnClickListener = listener
    }

    /**
     * Implemented by the constructor's listener and invoked only from the info-row toggle.
     */
    public interface OnChartShowListener {
        fun onChartShow(type: Int, position: Int, chart: LineChart)
    }
}
