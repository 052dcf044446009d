/*
 * Binds plan list rows by loading each plan's cover image into the row and showing its name, after
 * the base adapter's bind has run.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.data.PlanListBean
import com.solnerex.plan.databinding.ItemPlanListBinding

class PlanListAdapter(context: Context) :
    BaseRecyclerViewAdapter<PlanListBean, PlanListAdapter.ViewHolder>(context) {
    private var listener: OnItemFinishListener? = null
    private var selectPosition: Int = 0


    interface OnItemFinishListener {
        fun onItemFinish(position: Int)
    }

    class ViewHolder(var viewBinding: ItemPlanListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPlanListBinding.inflate(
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
            // The cast assumes dataList holds PlanListBean items; the resulting smart cast lets
            // the next line read name directly.
            itemCoverIv.loadUrl((item as PlanListBean).cover)
            itemNameTv.text = item.name
        }
    }

}
