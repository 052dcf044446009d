/*
 * Adapter for a photo picker grid that shows up to maxSize selected files, plus a trailing add
 * tile while below that limit. Each photo row has a delete button that removes its item, and
 * tapping the photo opens a full-screen viewer. The add tile calls addListener. Drag moves swap
 * items in dataList, while the dismiss, select and clear callbacks do nothing.
 */
package com.solnerex.baselibrary.mvp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.solnerex.baselibrary.R
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.databinding.ItemTakePhotoBinding
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import java.util.Collections

class TakePhotoAdapter(context: Context, var maxSize: Int) :
    BaseRecyclerViewAdapter<UploadFile, TakePhotoAdapter.ViewHolder>(context)
        , ItemTouchHelperAdapter {
    /**
     * Called when the add tile is tapped; nothing happens while it is null.
     */
    var addListener: OnAddPicClickListener? = null

    companion object {
        const val TAG = "PictureSelector"
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    object PhotoDiffCallback : DiffUtil.ItemCallback<UploadFile>() {

        override fun areItemsTheSame(oldItem: UploadFile, newItem: UploadFile):
                Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: UploadFile, newItem: UploadFile):
                Boolean {
            return oldItem.media.id == newItem.media.id
        }
    }

    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val sourcePosition = source.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        // Excludes the add tile, whose position equals dataList.size, so it is never swapped into
        // the data.
        if (sourcePosition < dataList.size && targetPosition < dataList.size) {
            Collections.swap(dataList, sourcePosition, targetPosition)
            notifyItemMoved(sourcePosition, targetPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTakePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Overrides the base binding without calling it, so listeners set through
     * setOnItemClickListener are not attached to these rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            with(holder.binding) {
                mPicDelIv.visibility = View.GONE
                mTakePhotoPic.setImageResource(R.drawable.ic_photo_add)
                mTakePhotoPic.onClick {
                    addListener?.onAddPicClick()
                }
            }
        } else {
            with(holder.binding) {
                mPicDelIv.visibility = View.VISIBLE
                mPicDelIv.onClick {
                    // Read at click time, so that earlier deletions, which shift rows, still point
                    // to the current item. NO_POSITION means the row is no longer bound.
                    val index = holder.bindingAdapterPosition
                    if (index != RecyclerView.NO_POSITION && dataList.size > index) {
                        this@TakePhotoAdapter.removeItem(index)
                    }
                }
                val item = dataList[position]
                val media = item.media
                // Rows whose media is null or has an empty path are left without an image or a
                // viewer click.
                if (media != null && !TextUtils.isEmpty(media.path)) {
                    // Prefer the cropped file, then the original, then the compressed one
                    val path: String? =
                        when {
                            // isCompressed selects the compressed path even for cut media.
                            // Otherwise isCut picks cutPath over path: for example, isCut true and
                            // isCompressed false gives cutPath.
                            media.isCut && !media.isCompressed ->
                                media.cutPath
                            !media.isCompressed && (!media.isCut || !media.isCompressed) ->
                                media.path
                            else ->
                                media.compressPath
                        }
                    mTakePhotoPic.loadUrl(path)
                    mTakePhotoPic.onClick {
                        // A non-empty item.url is shown in preference to the local path chosen
                        // above.
                        val url =
                            if (item.url.isNullOrEmpty()) path else item.url
                        XPopup.Builder(holder.itemView.context)
                            .asImageViewer(
                                mTakePhotoPic, url,
                                SmartGlideImageLoader(R.drawable.error_pic)
                            )
                            .show()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the add tile. With maxSize 9 and 3 files there are 4 rows; with 9 files
        // there are just 9 rows and no tile.
        return if (dataList.size < maxSize) dataList.size + 1 else maxSize
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_CAMERA else TYPE_PICTURE
    }

    /**
     * The add tile is the row just past the last file, and it exists only when getItemCount left
     * room for it.
     */
    private fun isShowAddItem(position: Int): Boolean {
        val size = dataList.size
        return position == size
    }

    /**
     * Swipe dismissal is ignored; items are removed only through the delete button.
     */
    override fun onItemDissmiss(source: RecyclerView.ViewHolder) {
    }

    override fun onItemSelect(source: RecyclerView.ViewHolder) {
    }

    override fun onItemClear(source: RecyclerView.ViewHolder) {
    }

    class ViewHolder(var binding: ItemTakePhotoBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }
}
