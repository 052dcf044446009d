/*
 * Binds user rows (avatar with a default picture, nickname, follow button) and routes taps. A tap
 * on the button goes to the single OnChangeFollowListener, and a tap on the row opens the user
 * detail page with the user's uid. The full bind and the payload bind both use setFollow, so the
 * button looks the same whichever path drew it.
 */
package com.solnerex.me.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.me.R
import com.solnerex.me.databinding.ItemFollowBinding
import com.solnerex.provider.common.getResString

/**
 * Followings (type 0), followers (1) or visitors (2); the follow button of a row is repainted alone
 * through the "follow" payload.
 */
class FollowListAdapter(context: Context, type: Int) :
    BaseRecyclerViewAdapter<UserDetail, FollowListAdapter.ViewHolder>(context) {

    private var listener: OnChangeFollowListener? = null

    class ViewHolder(val binding: ItemFollowBinding) : RecyclerView.ViewHolder(binding.root)

    fun setListener(l: OnChangeFollowListener) {
        listener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.binding.itemHeadIv.loadUrl(item.avatar, R.drawable.ic_avatar_default)
        holder.binding.itemNameTv.text = item.nickname
        setFollow(holder, item)
        // Passes along the position seen at bind time with the item. Nothing happens if
        // setListener was never called.
        holder.binding.mItemFocusTv.onClick { listener?.onChangeFollow(item, position) }
        holder.itemView.onClick {
            ARouter.getInstance().build("/dynamicCenter/userDetail").withString("key_user_id", item.uid).navigation()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A bind with the "follow" payload, as from notifyItemChanged(position, "follow"), touches
        // only the button and leaves the loaded avatar alone. Any other payload, or an empty
        // payload list, falls back to the full bind.
        if (payloads.contains("follow")) setFollow(holder, dataList[position]) else onBindViewHolder(holder, position)
    }

    private fun setFollow(holder: ViewHolder, item: UserDetail) {
        // Selected state and label change together. For example, followed true gives a selected
        // button showing the followed string.
        holder.binding.mItemFocusTv.isSelected = item.followed
        holder.binding.mItemFocusTv.text = getResString(if (item.followed) R.string.followed else R.string.add_follow)
    }

    interface OnChangeFollowListener {
        fun onChangeFollow(userDetail: UserDetail, position: Int)
    }
}
