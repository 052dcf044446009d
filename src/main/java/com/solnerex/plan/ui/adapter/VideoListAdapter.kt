/*
 * Binds a list of VideoBean items to rows that show a cover image, a count whose unit depends on
 * mode, the name and a weight in kg. Each bind reads the item at the bound position from the base
 * adapter's dataList.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.plan.R
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ItemVideoListBinding
import com.solnerex.provider.common.getResString

class VideoListAdapter(context: Context) : BaseRecyclerViewAdapter<VideoBean, VideoListAdapter.ViewHolder>(context) {
    class ViewHolder(var viewBinding: ItemVideoListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base class binding runs before the fields below are set.
        super.onBindViewHolder(holder, position)
        val videoBean = dataList[position]
        with(holder.viewBinding){
            videoCoverIv.loadUrl(videoBean.cover)
            // Mode 2 appends the ″ mark and any other mode appends the localized times unit: a
            // number of 30 shows as 30″ in mode 2 and as 30 followed by that unit otherwise.
            videoNumberTv.text = "${videoBean.number}${if(videoBean.mode == 2) "″" else R.string.times_unit.getResString()}"
            videoNameTv.text = videoBean.name
            // degree is divided by 10 before kg is appended, so 250 is shown as 25kg when degree
            // is an integer.
            degreeTv.text = "${videoBean.degree / 10}kg"
        }
    }
}
