/*
 * Generic list adapter that keeps its items in a mutable list. It forwards taps and long presses
 * on each row to optional listeners, passing the item and its position. It also updates that list
 * and sends the matching change notifications. Subclasses supply the view holders.
 */
package com.solnerex.baselibrary.mvp.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context?) :
    RecyclerView.Adapter<VH>() {
    var mItemClickListener: OnItemClickListener<in T>? = null
    var mItemLongClickListener: OnItemLongClickListener<in T>? = null

    var dataList: MutableList<T> = mutableListOf()

    /**
     * Keeps the caller's list itself when it is an ArrayList, not a copy, so later changes to
     * that list are what this adapter shows; any other list is copied.
     */
    fun setData(sources: List<T>) {
        dataList = if (sources is ArrayList<T>) sources else sources.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            // The position captured at bind time is used. A value at or past dataList.size, such
            // as an extra row a subclass adds, is mapped to item 0.
            this@BaseRecyclerViewAdapter.mItemClickListener?.onItemClick(
                dataList[
                    if (position < dataList.size) position
                    else 0],
                position
            )
        }

        holder.itemView.setOnLongClickListener {
            // Returns false when no long-click listener is set, so the press is not consumed.
            this@BaseRecyclerViewAdapter.mItemLongClickListener?.onItemLongClick(
                it,
                dataList[
                    if (position < dataList.size) position
                    else 0],
                position
            ) ?: false
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setOnItemClickListener(listener: OnItemClickListener<in T>) {
        mItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<in T>) {
        mItemLongClickListener = listener
    }

    /**
     * Position must lie in 0 until dataList.size, or removeAt throws before any notification is
     * sent.
     */
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift down, so their positions are rebound. With 5 items left
        // after removing at 2, rows 2 to 4 refresh.
        notifyItemRangeChanged(position, dataList.size - position)
    }

    fun insertItem(position: Int, item: T) {
        dataList.add(position, item)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, dataList.size)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, item: T, position: Int): Boolean
    }
}
