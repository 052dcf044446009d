/*
 * Lists past exercise records. Each row shows the plan name, start time, a type icon and calories,
 * plus an expandable panel with calories, pull distance, duration and pull count. Expansion goes
 * through the shared ExpandableViewHoldersUtil singleton: each bind registers the holder with the
 * KeepOneHolder, and rows the util does not report as expanded are forced closed. The expand
 * button toggles the panel through the same helper.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.ExpandableViewHoldersUtil
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.R
import com.solnerex.plan.databinding.ItemExerciseHistoryBinding

class ExerciseHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<ExerciseEntity, ExerciseHistoryAdapter.ViewHolder>(context) {

    /**
     * Taken from the singleton, so expand state lives in that util rather than in this adapter or
     * its items.
     */
    private var keepOne: ExpandableViewHoldersUtil.KeepOneHolder =
        ExpandableViewHoldersUtil.getInstance().keepOneHolder

    class ViewHolder(var viewBinding: ItemExerciseHistoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root), ExpandableViewHoldersUtil.Expandable {
        /**
         * The data panel is the view the util shows and hides; doCustomAnim adds nothing.
         */
        override fun getExpandView(): View = viewBinding.dataGroup
        override fun doCustomAnim(isOpen: Boolean) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ExpandableViewHoldersUtil.getInstance().init()
        return ViewHolder(
            ItemExerciseHistoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.viewBinding.run {
            //处理展开和关闭
            keepOne.bind(holder, position)
            // Recycled holders may still show a panel opened for another row, so collapsed
            // positions hide it and reset its alpha to 0 here.
            if (!ExpandableViewHoldersUtil.isExpaned(position)) {
                dataGroup.setVisible(false)
                dataGroup.alpha = 0f
            }
            item.run {
                trainNameTv.text = exPlanName
                // A null createdAt is passed as an empty string; text in DateUtils.datePattern is
                // reformatted to hour and minute only.
                trainTimeTv.text = DateUtils.dateFormatChange(createdAt ?: "", DateUtils.datePattern, "HH:mm")
                // exPlanId "-1" and "0" get their own icons; any other id, including null, uses
                // the plan icon.
                trainTypeIv.setImageResource(
                    when (exPlanId) {
                        "-1" -> R.drawable.ic_history_offline
                        "0" -> R.drawable.ic_history_free
                        else -> R.drawable.ic_history_plan
                    }
                )
                trainCaloriesTv.text = NumberConverter.formatNumberShow(calories ?: 0) + mContext?.resources?.getString(R.string.calorie_unit)

                // Null numeric fields display as 0.
                caloriesTv.text = NumberConverter.formatNumberShow(calories ?: 0)
                distanceTv.text = NumberConverter.formatNumberShow(pullDistance ?: 0)
                durationTv.text = DateUtils.getMinuteFormat(duration ?: 0)
                timesTv.text = NumberConverter.formatNumberShow(pullTimes ?: 0)
            }

            expandBtn.onClick() {
                keepOne.toggle(holder, null)
            }
        }
    }




}
