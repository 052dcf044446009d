/*
 * Callbacks a drag-and-swipe helper can forward to an adapter: a move between two holders, a
 * dismiss, and selection start and clear.
 */
package com.solnerex.baselibrary.mvp.adapter

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {

    fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

    fun onItemDissmiss(source: RecyclerView.ViewHolder)

    fun onItemSelect(source: RecyclerView.ViewHolder)

    fun onItemClear(source: RecyclerView.ViewHolder)
}
