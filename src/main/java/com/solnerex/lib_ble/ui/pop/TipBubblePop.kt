/*
 * Shows content in a bubble popup attached to a view, using the pop_bubble_tip layout; tapping the
 * text dismisses it.
 */
package com.solnerex.lib_ble.ui.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.lib_ble.R

class TipBubblePop(context: Context, val content: String) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_bubble_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv).apply {
            text = content
            onClick {
                dismiss()
            }
        }
    }


}
