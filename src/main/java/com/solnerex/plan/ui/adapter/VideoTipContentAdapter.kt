/*
 * Shows a list of plain strings, one tip line per row, and serves as the inner list that
 * VideoTipAdapter creates for each tip section.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.databinding.ItemContentTipBinding

class VideoTipContentAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, VideoTipContentAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView:ItemContentTipBinding =
            ItemContentTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Binds one string per position after the base class bind, with no view types or payload
     * handling.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.viewBinding.tipTv.text= item
    }

    class ViewHolder(var viewBinding: ItemContentTipBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )
}
