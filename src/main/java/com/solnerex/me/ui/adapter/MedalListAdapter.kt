/*
 * Fills each medal cell from its MedalListBean, loading the icon by URL and setting the title. The
 * base adapter's own binding runs first.
 */
package com.solnerex.me.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.databinding.ItemAchievementBinding

/**
 * Medal grid cells: icon and title; a medal not achieved yet is drawn grey.
 */
class MedalListAdapter(context: Context) :
    BaseRecyclerViewAdapter<MedalListBean, MedalListAdapter.ViewHolder>(context) {

    class ViewHolder(val binding: ItemAchievementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAchievementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.binding.levelIv.loadUrl(item.icon)
        /**
         * Set on both branches because holders are reused. Otherwise a cell last used for an
         * unachieved medal would stay grey.
         */
        holder.binding.levelIv.saturation = if (item.achieved) 1f else 0f
        holder.binding.itemNameTv.text = item.title
    }
}
