/*
 * Lists tip sections, each showing a title above its own nested list of content strings. Each bind
 * builds a fresh VideoTipContentAdapter from the base class context, fills it with the item's
 * contents and attaches it to the row's inner RecyclerView. This replaces whatever adapter the
 * recycled row held before.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.data.TipBean
import com.solnerex.plan.databinding.ItemVideoContentBinding

class VideoTipAdapter(context: Context) :
    BaseRecyclerViewAdapter<TipBean, VideoTipAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: ItemVideoContentBinding =
            ItemVideoContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        val viewBinding = holder.viewBinding
        // The non-null assertion throws a NullPointerException if the base class holds no context
        // at bind time.
        val videoTipContentAdapter = VideoTipContentAdapter(mContext!!)
        videoTipContentAdapter.setData(item.contents)
        viewBinding.contentRv.adapter = videoTipContentAdapter
        viewBinding.titleTv.text = item.title
    }

    class ViewHolder(var viewBinding: ItemVideoContentBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )
}
