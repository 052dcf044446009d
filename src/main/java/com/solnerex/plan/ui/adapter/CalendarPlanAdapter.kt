/*
 * Lists calendar plan entries with one of two row layouts. getItemViewType picks the layout from
 * the plan's finished flag and date, onCreateViewHolder inflates it, and onBindViewHolder branches
 * on the binding's class. Rows not finished and dated today or later get the deletable layout. Its
 * delete button reports the plan and its position to the listener set through
 * setStartPlanTrainingListener. Finished or past-dated rows get the finished layout, which shows
 * only a green finished or unfinished icon.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.plan.R
import com.solnerex.plan.databinding.ItemExerciseCalendarBinding
import com.solnerex.plan.databinding.ItemExerciseCalendarFinishedBinding

import java.time.LocalDate

class CalendarPlanAdapter(context: Context) :
    BaseRecyclerViewAdapter<CalendarPlanEntity, CalendarPlanAdapter.ViewHolder>(context) {

    /**
     * View type for plans that are not finished and not yet past; their rows are built from
     * ItemExerciseCalendarBinding.
     */
    private val DELETE_VIEWTYPE = 1
    /**
     * View type for finished or past-dated plans; their rows are built from
     * ItemExerciseCalendarFinishedBinding.
     */
    private val FINISHED_VIEWTYPE = 2

    private var listener: PlanTrainingListener? = null

    class ViewHolder(var viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return getViewHolderByViewType(parent, viewType)
    }

    private fun getViewHolderByViewType(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val deletableBinding = ItemExerciseCalendarBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val finishedBinding = ItemExerciseCalendarFinishedBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return if (viewType == DELETE_VIEWTYPE) {
            //未完成的计划，可删除
            ViewHolder(deletableBinding)
        } else if (viewType == FINISHED_VIEWTYPE) {
            //已完成或已过期的计划，不可删除
            ViewHolder(finishedBinding)
        } else {
            // getItemViewType only returns 1 or 2, so this fallback is reached only for other
            // callers' view types.
            ViewHolder(finishedBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null isFinished counts as not finished. An unfinished plan dated today gives 1, and
        // the same plan dated yesterday gives 2. A finished plan gives 2 whatever its date.
        return if (dataList[position].isFinished != true && dataList[position].localDate >= LocalDate.now()) {
            DELETE_VIEWTYPE
        } else
            FINISHED_VIEWTYPE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = dataList[position]
        val bind = holder.viewBinding
        // The binding class made in onCreateViewHolder decides the branch, so it always matches
        // the item's view type.
        when (bind) {
            is ItemExerciseCalendarBinding -> {
                val planTrainingBinding = (holder.viewBinding as ItemExerciseCalendarBinding)
                planTrainingBinding.planNameTv.text = model.name
                // Integer division truncates, so a duration of 150 shows 2 and 59 shows 0 before
                // the minute unit.
                planTrainingBinding.planInfoTv.text =
                    (model.duration / 60).toString() + mContext!!.resources.getString(R.string.minute_unit)
                planTrainingBinding.planCoverIv.loadUrl(model.cover, R.drawable.ic_plan_name)
                // Hides the divider on the last row; with three items only positions 0 and 1 show
                // it.
                planTrainingBinding.bottomLine.setVisible(position < dataList.size - 1)
                // Any nonzero type shows the custom tag; only type 0 hides it.
                planTrainingBinding.customTagIv.setVisible(model.type != 0)

                // The position is captured at bind time. If no listener is set, the click does
                // nothing.
                planTrainingBinding.tvDelete.onClick {
                    listener?.deletePlanTraining(model, position)
                }

                //今天及之前的计划显示完成状态
                if (model.localDate <= LocalDate.now()) {
                    planTrainingBinding.trainingStateIv.setImageResource(
                        if (model.isFinished == true)
                            R.drawable.ic_plan_finished
                        else
                            R.drawable.ic_plan_unfinished
                    )
                    planTrainingBinding.trainingStateIv.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.line_green_chart
                            )
                        )
                } else {
                    // Plans dated after today show the locked icon in the light text colour
                    // instead of a status.
                    planTrainingBinding.trainingStateIv.setImageResource(R.drawable.ic_plan_locked) //锁定图标
                    planTrainingBinding.trainingStateIv.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.text_light_dark
                        )
                    )
                }
            }
            is ItemExerciseCalendarFinishedBinding -> {
                val normalTrainingBinding = holder.viewBinding as ItemExerciseCalendarFinishedBinding
                normalTrainingBinding.planNameTv.text = model.name
                normalTrainingBinding.planInfoTv.text =
                    (model.duration / 60).toString() + mContext!!.resources.getString(R.string.minute_unit)
                normalTrainingBinding.planCoverIv.loadUrl(model.cover, R.drawable.ic_plan_name)
                normalTrainingBinding.bottomLine.setVisible(position < dataList.size - 1)
                normalTrainingBinding.customTagIv.setVisible(model.type != 0)

                // In this layout an expired plan that was never done shows the unfinished icon,
                // and a done one shows the finished icon.
                normalTrainingBinding.trainingStateIv.setImageResource(
                    if (model.isFinished == true)
                        R.drawable.ic_plan_finished
                    else
                        R.drawable.ic_plan_unfinished
                )
                normalTrainingBinding.trainingStateIv.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext!!, R.color.line_green_chart))
            }
        }
    }

    /**
     * Keeps only one listener; a later call replaces the earlier one.
     */
    fun setStartPlanTrainingListener(listener: PlanTrainingListener) {
        this.listener = listener
    }

    /**
     * Only deletePlanTraining is invoked from this adapter; startPlanTraining is declared for
     * implementers but not called here.
     */
    interface PlanTrainingListener {
        fun startPlanTraining(planId: String)
        fun deletePlanTraining(item: CalendarPlanEntity, position: Int)
    }
}
