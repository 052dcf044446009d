/*
 * Shows a list of videos, each with its cover, name, a count-or-duration value and a weight value.
 * Taps on either value field are only reported to the CustomAdjustListener with the row position.
 * A full bind sets every view and the click handlers; a bind with payloads rewrites only the two
 * value texts, so values can be refreshed without reloading covers.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.R
import com.solnerex.plan.core.ValueType
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ItemVideoCustomListBinding
import com.solnerex.provider.common.getResString

class CustomVideoListAdapter(context: Context, var listener: CustomAdjustListener) :
    BaseRecyclerViewAdapter<VideoBean, CustomVideoListAdapter.ViewHolder>(context) {

    class ViewHolder(var viewBinding: ItemVideoCustomListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    interface CustomAdjustListener {
        fun adjustValue(type: ValueType, value: Float, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ItemVideoCustomListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind; otherwise the click handlers from the last
        // full bind stay in place.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = dataList[position]
            holder.viewBinding.run {
                val baseVideoBean = item as VideoBean
                videoNumberTv.text =
                    "${baseVideoBean.number}${if (baseVideoBean.mode == 2) "″" else getResString(R.string.times_unit)}"
                degreeTv.text =
                    "${baseVideoBean.degree / 10}kg"
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position] as VideoBean

        holder.viewBinding.run {
            videoCoverIv.loadUrl(item.cover)
            videoNumberTv.text =
                "${item.number}${if (item.mode == 2) "″" else getResString(R.string.times_unit)}"
            videoNameTv.text = item.name
            // The division is floating point, so a degree of 250 displays as 25.0kg.
            degreeTv.text =
                "${item.degree / 10}kg"

            // Hidden only when device equals 0; a null device still shows the weight.
            degreeTv.setVisible((item.device == null || item.device != 0))

            videoNumberTv.onClick {
                // The value type follows the same mode-2 rule as the suffix, and position is the
                // one captured at this bind.
                listener.adjustValue(
                    if (item.mode == 2) ValueType.TIME else ValueType.COUNT, item.number.toFloat(), position
                )
            }

            degreeTv.onClick {
                // The raw degree is sent, not the divided display value.
                listener.adjustValue(
                    ValueType.DEGREE, item.degree, position
                )
            }


        }
    }


}
