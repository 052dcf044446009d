/*
 * Presents a whole image carousel as a single RecyclerView row, so a banner can sit in a list with
 * other rows. setBannerData stores the list and refreshes the adapter. On bind, the row's banner
 * view gets a BannerImageAdapter over the current list. That adapter loads each image through
 * GlideLoadUtils and reports the tapped banner's openUrl to the listener.
 */
package com.solnerex.dynamic.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.R
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.databinding.ItemBannerBinding
import com.solnerex.baselibrary.util.GlideLoadUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(
    var listener: OnBannerClickListener? = null
) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {
    /**
     * Starts empty, so no row shows until setBannerData is called; it is then replaced as a whole.
     */
    private var banners: List<BannerBean> = arrayListOf()
    interface OnBannerClickListener {
        fun onBannerClick(openUrl: String)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new image adapter is built on every bind, so the carousel shows the list held at bind
        // time.
        holder.viewBinding.dynamicBanner.setAdapter(object : BannerImageAdapter<BannerBean>(banners) {
            override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                GlideLoadUtils.getInstance()
                    .glideLoad(
                        holder.itemView,
                        data.image,
                        holder.imageView,
                        R.drawable.error_pic
                    )
                holder.imageView.setOnClickListener {
                    // With no listener set, the safe call ignores taps.
                    listener?.onBannerClick(data.openUrl)
                }
            }

        })
    }

    fun setBannerData(urls: List<BannerBean>) {
        banners = urls
        // A full refresh is used because the row count can switch between 0 and 1.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Three banners give one row and an empty list gives zero rows, since the single row holds
        // every banner.
        return if(banners.isNotEmpty()) 1 else 0
    }

    class ViewHolder(var viewBinding: ItemBannerBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    }
}
