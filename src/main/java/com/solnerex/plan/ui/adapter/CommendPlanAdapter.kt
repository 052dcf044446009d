/*
 * Shows plan cards whose info line depends on the constructor's type. For type 0 it shows duration
 * and strength level; any other type shows only a custom label and the custom tag. Tapping a card
 * opens PlanDetailActivity with the plan id and cover, and the cover image animates across as a
 * shared element.
 */
package com.solnerex.plan.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.R
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.databinding.ItemTrainCommendBinding
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.getTrainingStrength

class CommendPlanAdapter(context: Context, val type: Int) :
    BaseRecyclerViewAdapter<PlanListBean, CommendPlanAdapter.ViewHolder>(context) {

    class ViewHolder(var viewBinding: ItemTrainCommendBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTrainCommendBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = dataList[position]
        val binding = holder.viewBinding
        binding.trainNameTv.text = model.name
        // For type 0, a duration of 1800 gives 30 followed by the minute unit, the separator, and
        // the strength text for model.level. Other types get only the separator and the custom
        // string.
        binding.trainInfoTv.text = if (type == 0) {
            (model.duration / 60).toString() + mContext?.resources?.getString(R.string.minute_unit) + " · " +
                    getResString(R.string.strength) + getTrainingStrength(model.level)
        } else {
            " · " + getResString(R.string.custom)
        }
        binding.trainCoverIv.loadUrl(model.cover)
        binding.customTagIv.setVisible(type != 0)
        binding.root.onClick {
            // mContext is cast to Activity, so the adapter must be built with an Activity context.
            // The transition call needs an Activity too.
            val intent = Intent(mContext as Activity, PlanDetailActivity::class.java)
            // The plan id and cover URL travel as extras under these keys for the detail screen to
            // read.
            intent.putExtra("key_plan_id", model.id)
            intent.putExtra("key_plan_cover", model.cover)
            mContext!!.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(mContext as Activity, binding.root, "planCover").toBundle()
            )
        }
    }
}
