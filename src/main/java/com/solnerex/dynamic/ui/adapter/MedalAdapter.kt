/*
 * Shows a row of user medal icons, loading each UserMedal's icon URL into its item view.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.data.UserMedal
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.dynamic.databinding.ItemUserMedalBinding

/**
 * 用户勋章
 */
class MedalAdapter(context: Context) :
    BaseRecyclerViewAdapter<UserMedal, MedalAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        // A null entry is skipped, so a recycled holder keeps whatever icon it showed before.
        data?.run {
            holder.viewBinding.userMedalIcon.loadUrl(data.icon)
        }
    }

    /**
     * Wraps the inflated medal item binding so onBindViewHolder can reach the icon view.
     */
    class ViewHolder(var viewBinding: ItemUserMedalBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
