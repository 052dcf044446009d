/*
 * Shows a post's images as a grid of thumbnails and opens a full-screen image viewer when one is
 * tapped. Each thumbnail is loaded from its URL with a quality query appended. When the list holds
 * exactly one image, that image is sized as a large square. A tap hands the whole URL list and the
 * tapped index to an XPopup viewer. As the viewer pages, its callback looks up the matching item
 * view in the hosting RecyclerView, so the popup can animate back to the right thumbnail.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.utils.AppScreenMgr
import com.solnerex.dynamic.R
import com.solnerex.dynamic.databinding.ItemDynamicPicBinding

/**
 * 动态配图
 */
class DynamicPicAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, DynamicPicAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDynamicPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val imgUrl = dataList[position]

        holder.viewBinding.apply {
            val width = AppScreenMgr.getScreenWidth(mContext) / 3

            // Requests a reduced-quality rendition by appending the image_process query string to
            // the stored URL.
            mDynamicPicIv.loadUrl("$imgUrl?image_process=quality,Q_60")
            // -1 is MATCH_PARENT for both dimensions, but these params are only applied in the
            // single-image branch below.
            val params = ConstraintLayout.LayoutParams(-1, -1)

            // A lone image becomes a square 65% of the screen width, e.g. 1080 px wide gives 702 ×
            // 702. With several images the layout's own sizing is left untouched.
            if (dataList.size == 1) { // 只有1张图片
                params.width = (AppScreenMgr.getScreenWidth(mContext) * 0.65).toInt()
                params.height = params.width
                mDynamicPicIv.layoutParams = params
            }
            mDynamicPicIv.onClick {

                // Passing the full dataList with the tapped position lets the viewer swipe through
                // every image, starting from the one tapped.
                XPopup.Builder(holder.itemView.context)
                    .asImageViewer(mDynamicPicIv, position, dataList,
                        { popupView, position ->
                            //获取对应位置的itemView
                            val parent =
                                holder.itemView.parent as RecyclerView
                            // The viewer's position is looked up as a layout position.
                            val itemView =
                                parent.layoutManager?.findViewByPosition(position)
                            // The safe cast yields null when the item at that position is not laid
                            // out (scrolled off) or lacks the image view. In that case the viewer
                            // keeps its previous source view.
                            val view = itemView?.findViewById<View>(R.id.mDynamicPicIv) as? ImageView
                            if (view != null) popupView.updateSrcView(view)
                        }, SmartGlideImageLoader(R.drawable.error_pic))
                    .show()
            }
        }
    }

    class ViewHolder(var viewBinding: ItemDynamicPicBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
