/*
 * Builds a bottom popup menu whose action rows are shown or hidden by funList. Each action row
 * passes its own view to the caller's itemsOnClick listener and then dismisses. showPopupWindow
 * places the popup above the navigation bar and dims the activity background. The dismiss listener
 * set in init lifts that dim, so showing and dismissing must stay paired.
 */
package com.solnerex.dynamic.ui.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.NavigationBarUtlis
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.dynamic.databinding.PopDetailsReportBinding

class ReportPopWin(var mContext: Activity, itemsOnClick: View.OnClickListener, funList: List<Func>) :
    PopupWindow() {
    private val mBinding: PopDetailsReportBinding =
        PopDetailsReportBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Share, delete, report, reply and back-list follow funList; the cancel row keeps its layout
     * visibility.
     */
    init {
        mBinding.apply {
            mPopShare.setVisible(funList.contains(Func.SHARE))
            mPopDelete.setVisible(funList.contains(Func.DELETE))
            mPopReport.setVisible(funList.contains(Func.REPORT))
            mPopReply.setVisible(funList.contains(Func.REPLY))
            mPopBackList.setVisible(funList.contains(Func.BLACKLIST))
        }
        // Passing the clicked row view lets the caller tell actions apart by view id; dismiss then
        // fires the brightness restore.
        mBinding.mPopShare.onClick {
            itemsOnClick.onClick(mBinding.mPopShare)
            dismiss()
        }
        mBinding.mPopReport.onClick {
            itemsOnClick.onClick(mBinding.mPopReport)
            dismiss()
        }
        mBinding.mPopBackList.onClick {
            itemsOnClick.onClick(mBinding.mPopBackList)
            dismiss()
        }
        mBinding.mPopDelete.onClick {
            itemsOnClick.onClick(mBinding.mPopDelete)
            dismiss()
        }

        mBinding.mPopReply.onClick {
            itemsOnClick.onClick(mBinding.mPopReply)
            dismiss()
        }
        // Cancel only dismisses and never reaches itemsOnClick.
        mBinding.mPopCancel.onClick {
            dismiss()
        }
        this.isOutsideTouchable = true
        this.contentView = mBinding.root
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.width = WindowManager.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isClippingEnabled = false
        // A fully transparent background, so only the inflated layout shows.
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.animationStyle = com.solnerex.dynamic.R.style.AnimBottom
        //关闭时恢复背景亮度
        setOnDismissListener {
            // Reverses the 1f to 0.65f dim applied in showPopupWindow.
            WindowUtils.dimBackground(0.65f, 1f, mContext)
        }
    }


    fun showPopupWindow(parent: View) {
        // The guard stops a repeat call from dimming twice; the y offset is navigation bar height
        // plus 15dp, e.g. a 48px bar and 45px from dp2px give 93px.
        if (!this.isShowing) {
            //在底部导航栏上方显示
            showAtLocation(
                parent, Gravity.BOTTOM, 0, (NavigationBarUtlis.getCurrentNavigationBarHeight(
                    mContext
                ) + DpPxUtils.dp2px(mContext, 15f))
            )
            WindowUtils.dimBackground(1f, 0.65f, mContext)
        }
    }

    /**
     * Values callers put in funList; BLACKLIST controls the mPopBackList row.
     */
    enum class Func() {
        BLACKLIST, REPORT, DELETE, SHARE, REPLY
    }
}
