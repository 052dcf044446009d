/*
 * Shows a list of picture URLs as image rows and opens a full-screen image viewer when one is
 * tapped. Each bound row loads its URL into mDynamicPicIv and sets a click that builds an XPopup
 * image viewer over the whole dataList, starting at the tapped position. As the viewer pages, a
 * callback finds the matching row in the parent RecyclerView and hands its picture to the viewer
 * as the new source view.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.dynamic.R
import com.solnerex.dynamic.databinding.ItemDetailPicBinding

class DetailPicAdapter(context: Context) : BaseRecyclerViewAdapter<String, DetailPicAdapter.ViewHolder>(context) {


    /**
     * The binding is kept on the holder so binding can reach mDynamicPicIv directly.
     */
    class ViewHolder(var viewBinding: ItemDetailPicBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The parent is passed for layout params but not attached, since RecyclerView attaches
         * rows itself.
         */
        return ViewHolder(
            ItemDetailPicBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The same dataList and position go to the viewer, so viewer page n matches adapter row n.
        val pic = dataList[position]
        holder.viewBinding.run {
            mDynamicPicIv.loadUrl(pic)
            mDynamicPicIv.onClick {
                XPopup.Builder(holder.itemView.context)
                    .asImageViewer(
                        mDynamicPicIv,
                        position,
                        dataList,
                        // keeps the viewer's source view in sync with the page being shown
                        { popupView: ImageViewerPopupView, position: Int ->
                            val recyclerView = holder.itemView.parent as RecyclerView
                            // The page index is looked up as a layout position; the picture is
                            // the row's mDynamicPicIv.
                            val childAt: ImageView? = recyclerView.layoutManager
                                ?.findViewByPosition(position)?.findViewById(R.id.mDynamicPicIv)
                            // A page whose row is scrolled off-screen yields null, and the
                            // previous source view is kept.
                            if (childAt != null) popupView.updateSrcView(childAt)
                        },
                        SmartGlideImageLoader(R.drawable.error_pic)
                    )
                    .show()
            }
        }
    }
}
