/*
 * Shows a ranking list in which the first row uses a dedicated layout and every later row uses a
 * common layout with its rank number. getItemViewType picks the type from the position, and
 * getViewHolderByViewType maps that type to a binding. onBindViewHolder then branches on the
 * binding's class to fill in the avatar, nickname and formatted calories.
 */
package com.solnerex.me.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.me.R
import com.solnerex.me.data.RankListBean
import com.solnerex.me.databinding.ItemRankFirstBinding
import com.solnerex.me.databinding.ItemRankOtherBinding

class RankAdapter(context: Context) :
    BaseRecyclerViewAdapter<RankListBean, RankAdapter.ViewHolder>(context) {


    /**
     * Holds whichever of the two bindings was created, so the binding code checks its concrete
     * type.
     */
    class ViewHolder(var binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return getViewHolderByViewType(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        val binding = holder.binding
        // The binding class follows the view type, which is the first type only at position 0.
        when (binding) {
            is ItemRankFirstBinding -> {
                // Only the first layout passes ic_avatar_default to loadUrl.
                binding.itemUserHeadIv.loadUrl(bean.user.avatar, R.drawable.ic_avatar_default)
                binding.itemUserNameTv.text = bean.user.nickname
                binding.itemNumberTv.text = NumberConverter.formatNumberShow(bean.calories)
            }
            is ItemRankOtherBinding -> {
                binding.itemUserHeadIv.loadUrl(bean.user.avatar)
                binding.itemUserNameTv.text = bean.user.nickname
                binding.itemNumberTv.text = NumberConverter.formatNumberShow(bean.calories)
                // Rank is one-based; the row at position 4 shows "5".
                binding.itemNoTv.text = (position + 1).toString()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> FIRST_VIEWTYPE
            else -> OTHER_VIEWTYPE
        }
    }

    private fun getViewHolderByViewType(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Both layouts are inflated on each call, and only the one matching viewType is returned.
        val firstBinding =
            ItemRankFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val otherBinding =
            ItemRankOtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return when {
            viewType == FIRST_VIEWTYPE -> {
                ViewHolder(firstBinding)
            }
            viewType == OTHER_VIEWTYPE -> {
                ViewHolder(otherBinding)
            }
            else -> {
                ViewHolder(otherBinding)
            }
        }
    }

    /**
     * The two values must differ so that RecyclerView keeps separate recycling pools for the two
     * layouts.
     */
    private val FIRST_VIEWTYPE = 1
    private val OTHER_VIEWTYPE = 2
}
