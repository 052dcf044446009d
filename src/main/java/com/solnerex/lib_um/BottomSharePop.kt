/*
 * Shows the given ShareActionBean list in a four-column grid inside an XPopup bottom sheet.
 * Tapping an entry passes it and its position to OnSelectListener and then dismisses the sheet.
 * The cancel view dismisses without calling the listener.
 */
package com.solnerex.lib_um

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_um.data.ShareActionBean

/**
 * 底部分享面板：分享目标的网格，选中后回调并关闭
 */
@SuppressLint("ViewConstructor")
class BottomSharePop(context: Context, val list: List<ShareActionBean>, val listener: OnSelectListener) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_bottom_share

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.shareRv).apply {
            // With four columns, the 6 or 7 entries that getShareListInland returns fill two rows,
            // e.g. 7 as 4 + 3.
            layoutManager = GridLayoutManager(context, 4)
            adapter = ShareAdapter(context).also {
                it.setData(list)
                it.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ShareActionBean> {
                    override fun onItemClick(item: ShareActionBean, position: Int) {
                        // The listener runs before dismiss(), while the sheet is still showing.
                        listener.onSelect(item, position)
                        dismiss()
                    }
                })
            }
        }
        findViewById<View>(R.id.cancelTv).onClick { dismiss() }
    }

    interface OnSelectListener {
        fun onSelect(item: ShareActionBean, position: Int)
    }
}
