/*
 * Drives a list of training video rows followed by one footer spacer row, so the adapter reports
 * one more item than the data list holds. A full bind draws each row's name, remaining count,
 * progress bar, finish mark and selection highlight. A "progress" payload bind refreshes only the
 * progress parts of one row. setSelect rewrites every item's progress around the chosen position,
 * and setHeight sizes the footer as the given height minus the last recorded video row height.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.R
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ItemEmptyFooterBinding
import com.solnerex.plan.databinding.ItemVideoPlayBinding

class VideoPlayerAdapter(context: Context) :
    BaseRecyclerViewAdapter<VideoBean, VideoPlayerAdapter.ViewHolder>(context) {
    private val VIDEO_VIEWTYPE = 1
    private val EMPTY_VIEWTYPE = 2
    /**
     * Index of the highlighted row; it starts at the first item and changes only through
     * setSelect.
     */
    private var selectPosition = 0
    private var listener: OnItemFinishListener? = null

    /**
     * Target height passed to setHeight; the footer is drawn at this value minus itemHeight.
     */
    private var emptyHeight: Int = 0
    /**
     * Height of a video row, overwritten from the row's layout params on each full bind of a video
     * row.
     */
    private var itemHeight: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return getViewHolderByViewType(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The index one past the last data item is the footer: with 5 videos, position 5 is
        // EMPTY_VIEWTYPE and positions 0 to 4 are videos.
        return if (position == dataList.size) EMPTY_VIEWTYPE else VIDEO_VIEWTYPE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and only the string "progress" triggers an update;
            // any other payload leaves the row unchanged.
            val type = payloads[0].toString()
            val item = dataList[position]
            if (holder.binding is ItemVideoPlayBinding) {
                val viewBinding = holder.binding as ItemVideoPlayBinding
                if (type == "progress") {
                    viewBinding.trainProgress.max = item.number
                    viewBinding.trainProgress.progress = item.progress
                    Log.e("progress", item.progress.toString())
                    // Shows what is left: number 10 with progress 3 gives "7", or "7s" when mode
                    // is 2; once progress reaches number, the full number is shown again.
                    viewBinding.videoNumberTv.text =
                        "${if (item.progress < item.number) item.number - item.progress else item.number}${
                            if (item.mode == 2) "s" else ""
                        }"
                    if (item.progress == item.number) {
                        // A finished row keeps its progress bar only when it is the last data
                        // item; earlier rows hide the bar and show the finish mark with gray text.
                        viewBinding.trainProgress.setVisible(
                            position == dataList.size - 1
                        )
                        viewBinding.isFinishIv.setVisible(true)
                        viewBinding.videoNameTv.setTextColorRes(R.color.text_gray)
                        viewBinding.videoNumberTv.setTextColorRes(R.color.text_gray)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder.binding is ItemVideoPlayBinding) {
            val item = dataList[position]
            val viewBinding = holder.binding as ItemVideoPlayBinding
            itemHeight = viewBinding.root.layoutParams.height
            viewBinding.videoNumberTv.text =
                "${if (item.progress < item.number) item.number - item.progress else item.number}${
                    if (item.mode == 2) "s" else ""
                }"
            viewBinding.videoNameTv.text = item.name
            viewBinding.trainProgress.max = item.number
            viewBinding.trainProgress.progress = item.progress
            // Unlike the payload path, a full bind also treats progress above number as finished.
            val isFinish = item.progress >= item.number
            viewBinding.trainProgress.setVisible(!isFinish)
            viewBinding.isFinishIv.setVisible(isFinish)
            viewBinding.selectView.setVisible(selectPosition == position)
            viewBinding.root
                .setBackgroundResource(if (selectPosition == position) R.color.common_white else R.color.bg_gray)
            viewBinding.videoNameTv.setTextColorRes(if (isFinish) R.color.text_gray else R.color.text_light_dark)
            viewBinding.videoNumberTv.setTextColorRes(if (isFinish) R.color.text_gray else R.color.text_light_dark)
        } else if (holder.binding is ItemEmptyFooterBinding) {
            (holder.binding as ItemEmptyFooterBinding).emptyView.layoutParams.height = emptyHeight - itemHeight
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    fun setSelect(position: Int) {

        this.selectPosition = position
        // Items before the chosen index are filled to their number and the rest are reset to 0:
        // choosing 2 in a list of 4 gives number, number, 0, 0, and then every row redraws.
        for (i in dataList.indices) {
            dataList[i].progress =
                if (i < position) dataList[i].number else 0
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemFinishListener) {
        this.listener = listener
    }

    fun setHeight(height: Int) {
        this.emptyHeight = height
        // Rebinds only the footer, which sits at index dataList.size.
        notifyItemChanged(dataList.size)
    }

    /**
     * Inflates both a video row binding and a footer binding on every call and wraps the one that
     * matches viewType; any unknown type falls back to a video row.
     */
    private fun getViewHolderByViewType(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemVideoPlayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val emptyBinding = ItemEmptyFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        itemHeight = viewBinding.root.height
        return if (viewType == VIDEO_VIEWTYPE) {
            ViewHolder(viewBinding)
        } else if (viewType == EMPTY_VIEWTYPE) ViewHolder(emptyBinding)
        else ViewHolder(viewBinding)
    }

    /**
     * Holds the binding as the general ViewBinding type, so each bind checks its concrete class to
     * tell a video row from the footer.
     */
    class ViewHolder(var binding: ViewBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Callback type stored by setListener, taking the position of a finished item.
     */
    interface OnItemFinishListener {
        fun onItemFinish(position: Int)
    }
}
