/*
 * Binds each ShareActionBean to an inflated ItemShareBinding row, setting its icon resource and
 * its name text. BottomSharePop places the adapter in its grid and attaches the click listener.
 */
package com.solnerex.lib_um

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.databinding.ItemShareBinding
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_um.data.ShareActionBean

/**
 * 分享面板的条目：图标与名称
 */
class ShareAdapter(context: Context) : BaseRecyclerViewAdapter<ShareActionBean, ShareAdapter.ViewHolder>(context) {
    class ViewHolder(var viewBinding: ItemShareBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Passing false for attachToParent lets RecyclerView add the row itself, while inflating
     * against parent still gives the root its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemShareBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.viewBinding.ivImage.setImageResource(dataList[position].icon)
        holder.viewBinding.tvText.text = dataList[position].name
    }
}
