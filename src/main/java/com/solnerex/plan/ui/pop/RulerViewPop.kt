/*
 * Shows a bottom-sheet popup with a ruler picker whose range, step spacing, unit and title depend
 * on the value type, starting at the given value. Confirm passes the ruler's current reading to
 * the listener and closes the sheet; close only dismisses it. Showing dims the activity to 0.65
 * and every dismissal restores it to 1.0, so showPopupWindow should be used instead of
 * showAtLocation directly to keep the dim pair balanced.
 */
package com.solnerex.plan.ui.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import com.solnerex.baselibrary.ext.dp2Px
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.NavigationBarUtlis
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.databinding.PopStrengthPercentBinding
import com.solnerex.plan.core.ValueType
import com.solnerex.provider.common.getResString

/**
 * value is mutable because the DEGREE case rescales it before it seeds the ruler.
 */
class RulerViewPop( var mContext: Activity, var type:ValueType, var value:Float ,val listener: OnStrengthChangedListener): PopupWindow() {
    interface OnStrengthChangedListener{
        fun onStrengthChanged(value:Float)
    }

    private val mBinding: PopStrengthPercentBinding
    init {
        mBinding = PopStrengthPercentBinding.inflate(LayoutInflater.from(mContext))
        // The popup is not clipped to the screen, so on devices with a navigation bar the confirm
        // button's bottom margin is raised by the bar's height.
        if(NavigationBarUtlis.hasNavBar(mContext)){
            // 增加底部边距来避开虚拟导航栏
            //设置 navigationBar 占用底部空间
            val layoutParams =
                ConstraintLayout.LayoutParams(mBinding.confirmBtn.layoutParams)

            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.setMargins(
                0,
                0,
                0,
                NavigationBarUtlis.getCurrentNavigationBarHeight(mContext)
            )
            mBinding.confirmBtn.layoutParams = layoutParams
        }
        val ruleView = mBinding.ruleView
        when(type) {
            ValueType.PERCENT -> {
                mBinding.popTitle.text = getResString(R.string.training_percent_setting)
                ruleView.maxScale=180
                ruleView.minScale=20
                ruleView.scaleGap=100
                ruleView.scaleCount=1
                ruleView.setScaleLimit(1)
                ruleView.unit="%"
            }
            ValueType.TIME -> {
                mBinding.popTitle.text = getResString(R.string.rest_time_setting)
                ruleView.maxScale=60
                ruleView.minScale=5
                ruleView.scaleCount=1
                ruleView.setScaleLimit(1)
                ruleView.scaleGap=100
                ruleView.unit="″"
            }
            ValueType.DEGREE -> {
                mBinding.popTitle.text = getResString(R.string.training_strength_setting)
                ruleView.maxScale=20
                ruleView.minScale= 1
                ruleView.scaleCount=2
                ruleView.setScaleLimit(1)
                ruleView.scaleGap=dp2Px(25).toInt()
                // The ruler starts at the incoming value divided by ten, so 150 becomes 15 kg;
                // currentScale is reported back in these ruler units.
                value /= 10
                ruleView.unit = "kg"
            }
            ValueType.COUNT ->{
                mBinding.popTitle.text = getResString(R.string.training_count_setting)
                ruleView.maxScale=100
                ruleView.minScale=5
                ruleView.scaleCount=1
                ruleView.setScaleLimit(1)
                ruleView.scaleGap=100
                ruleView.unit =  getResString(R.string.times_unit)
            }
            else -> {}
        }
        ruleView.firstScale=value

        mBinding.confirmBtn.onClick {
            listener.onStrengthChanged(mBinding.ruleView.currentScale)
            dismiss()
        }
        mBinding.popClose.onClick {
            dismiss()
        }
        // Outside touches do not dismiss, so only confirm, close or the back key can close the
        // sheet.
        isOutsideTouchable = false
        contentView = mBinding.root
        height = DpPxUtils.dp2px(mContext, 380f)
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = com.solnerex.lib_ble.R.style.AnimBottom
        // Returns false so no key is consumed here and back presses reach the popup's default
        // handling.
        mBinding.root.setOnKeyListener { _, _, _ ->
            false
        }

        // Undoes the dim applied in showPopupWindow on any kind of dismissal.
        setOnDismissListener {
            WindowUtils.dimBackground(0.65f, 1.0f, mContext)
        }
    }

    /**
     * Overrides the type-based title and returns this for chained calls before showing.
     */
    fun setPopTitle(title:String):RulerViewPop{
        mBinding.popTitle.text = title
        return this
    }

    fun showPopupWindow(parent: View) {
        // The guard stops a second call from dimming an already dimmed window again.
        if (!isShowing) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            WindowUtils.dimBackground(1.0f, 0.65f, mContext)
        }
    }

}
