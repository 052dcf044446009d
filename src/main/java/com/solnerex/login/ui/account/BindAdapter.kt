/*
 * Shows one row per third-party account binding, with a grant-type label and a button whose
 * selected state and text follow the bind flag. Taps go to the host's listener, which decides
 * whether to bind or cancel.
 */
package com.solnerex.login.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.databinding.ItemThirdBinding

class BindAdapter(context: Context, val listener: BindOrCancelListener) :
    BaseRecyclerViewAdapter<AccountBindBean, BindAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThirdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = dataList[position]

        // The two known grant types get fixed display labels. Any other value is shown as it is.
        holder.viewBinding.titleTv.text = when(model.grantType){
            "weixin" ->{
                "微信"
            }
            "qq" ->{
                "QQ"
            }
            else -> model.grantType
        }
        holder.viewBinding.contentTv.isSelected = model.bind
        holder.viewBinding.contentTv.text = if (model.bind) "已绑定" else "绑定"

        // Passes the current bind flag and row position so the listener can tell a cancel from a
        // new bind and knows which row was tapped.
        holder.viewBinding.contentTv.onClick {
            listener.bindOrCancel(model.bind,model.grantType,position)
        }
    }

    class ViewHolder(var viewBinding: ItemThirdBinding) : RecyclerView.ViewHolder(viewBinding.root)

    interface BindOrCancelListener{
        fun bindOrCancel(bind: Boolean,grantType: String,position: Int)
    }
}
