/*
 * Shows a list of CourseDeviceBean items, each row inflated from ItemCourseDeviceBinding and
 * filled with the item's image resource and name, reading the items from dataList held by the
 * BaseRecyclerViewAdapter parent.
 */
package com.solnerex.lib_ble.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_ble.data.CourseDeviceBean
import com.solnerex.lib_ble.databinding.ItemCourseDeviceBinding

class CourseListAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseDeviceBean, CourseListAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCourseDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The parent's bind runs first, before the image and name are set.
        super.onBindViewHolder(holder, position)
        // Cast back to CourseDeviceBean; position must lie within dataList.
        val item: CourseDeviceBean = dataList.get(position) as CourseDeviceBean
        holder.viewBinding.itemIv.setImageResource(item.imgId)
        holder.viewBinding.itemNameTv.text = item.name
    }

    class ViewHolder(var viewBinding: ItemCourseDeviceBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
