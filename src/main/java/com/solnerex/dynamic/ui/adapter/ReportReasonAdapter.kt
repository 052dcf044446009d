/*
 * Lists report reasons as a single-choice list, highlighting the row at selectPosition.
 * getSelectReason returns that row's reason id, or -1 when nothing valid is selected.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.dynamic.data.ReasonTypeBean
import com.solnerex.dynamic.databinding.ItemReasonBinding

class ReportReasonAdapter(context: Context) :
    BaseRecyclerViewAdapter<ReasonTypeBean, ReportReasonAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.viewBinding.run {
            itemReasonTv.text = dataList[position].reason
            // Only the row whose index equals selectPosition is marked selected; with -1 none is.
            itemReasonTv.isSelected = position == selectPosition
        }
    }

    /**
     * Index into dataList of the chosen reason; -1 means no choice yet.
     */
    private var selectPosition: Int = -1

    fun setSelect(position: Int) {
        selectPosition = position
        // Rebinds every row, so the previously highlighted row is cleared as well as the new one
        // being set.
        notifyDataSetChanged()
    }


    fun getSelectReason(): Int {
        val itemCount = dataList.size
        // The range check guards stale or unset indexes. For example, selection 4 after the list
        // shrinks to 3 items returns -1 instead of throwing.
        return if (selectPosition in 0..<itemCount
        ) {
            dataList[selectPosition].id
        } else {
            -1
        }

    }


    class ViewHolder(var viewBinding: ItemReasonBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
