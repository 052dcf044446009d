/*
 * Shows a bottom popup for picking a strength either as a constant value on a ruler (type 0) or as
 * a curve (type 1). Ruler and curve edits are forwarded live through scrollListener, throttled to
 * one per 30 ms by a shared lastPostTime. Confirm sends the final values through listener and
 * dismisses. Any other dismissal reports onCancelChange. Values are shown divided by 10 and
 * reported multiplied by 10, so 50 appears as 5 and comes back as 50.
 */
package com.solnerex.lib_ble.ui.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.NavigationBarUtlis
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.baselibrary.widget.RulerView
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.databinding.PopStrengthAdjustBinding
import java.util.Timer
import java.util.TimerTask

@SuppressLint("ClickableViewAccessibility")
class StrengthAdjustPop(
    var mContext: Activity,
    var address: String,
    var type: Int,
    var value: Float,
    var curve: List<Float>,
    val maxValue: Int,
    val listener: OnStrengthChangedListener,
    val scrollListener: OnScrollChangeListener? = null
) : PopupWindow() {
    private val mBinding: PopStrengthAdjustBinding = PopStrengthAdjustBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Stays true unless confirm is pressed; the dismiss listener uses it to decide whether to
     * report a cancel.
     */
    private var isCancel = true
    /**
     * Shared by the ruler's end and scroll callbacks and the curve callback, so an event from any
     * of them throttles the others.
     */
    private var lastPostTime: Long = 0 // 记录上次触发事件的时间戳
    private var minInterval: Long = 30 //单位是毫秒

    /**
     * Used only by confirm: it gives "0" while the sync-all box is checked, while scroll and
     * cancel callbacks always pass address.
     */
    private val deviceAddress: String
        get() = if (mBinding.syncAllCheck.isChecked) "0" else address


    /**
     * Type 0 shows the ruler and type 1 shows the curve view; any other type passes false to
     * setVisible for both.
     */
    fun setSelectedMode(type: Int) {
        this.type = type
        mBinding.adjustConstantTv.isSelected = type == 0
        mBinding.adjustCurveTv.isSelected = type == 1
        mBinding.ruleView.setVisible(mBinding.adjustConstantTv.isSelected)
        mBinding.curView.setVisible(mBinding.adjustCurveTv.isSelected)
    }

    init {
        setSelectedMode(type)
        mBinding.ruleView.setMaxScale(maxValue)
        // The ruler works in tenths: a value of 50 starts at scale 5.
        mBinding.ruleView.setFirstScale(value / 10f)
        mBinding.ruleView.setOnChooseResulterListener(object : RulerView.OnChooseResulterListener {
            // The final value must not be lost to throttling, so a too-early end event is deferred
            // rather than dropped.
            override fun onEndResult(result: String) {
                if (scrollListener != null) {
                    val postTime: Long = System.currentTimeMillis() // 当前时刻的系统时间
                    // 如果当前事件触发时间与上一次触发时间间隔大于值才执行操作
                    if (postTime - lastPostTime > minInterval) {
                        scrollListener.onScrollChange(address, type, mBinding.ruleView.currentScale * 10, mBinding.curView.getAllValue())
                    } else {
                        // 间隔不足时延迟到间隔结束后再回调最终值
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                ThreadUtils.runOnUiThread {
                                    scrollListener.onScrollChange(address, type, mBinding.ruleView.currentScale * 10, mBinding.curView.getAllValue())
                                }
                            }
                        }, minInterval + lastPostTime - postTime)
                    }
                    // Updated even when the event is skipped, so the 30 ms gap is measured from
                    // the latest event, not from the latest callback.
                    lastPostTime = postTime
                }
            }

            override fun onScrollResult(result: String) {
                if (scrollListener != null){
                    val postTime: Long = System.currentTimeMillis() // 当前时刻的系统时间
                    // 如果当前事件触发时间与上一次触发时间间隔大于值才执行操作
                    if (postTime - lastPostTime > minInterval) {
                        scrollListener.onScrollChange(address, type, mBinding.ruleView.currentScale * 10, mBinding.curView.getAllValue())
                    }
                    lastPostTime = postTime
                }
            }

        })
        mBinding.curView.setMaxValue(maxValue)
        // The curve is scaled by 1/10 like the ruler, and only when non-empty.
        if (curve.isNotEmpty()){
            val floatList = ArrayList<Float>(curve.size)
            curve.forEach { floatValue ->
                floatList.add((floatValue/10f))
            }
            mBinding.curView.setValuesArray(floatList)
        }
        mBinding.curView.setCurvesChangedListener { line, chart ->
            if (scrollListener != null){
                val postTime: Long = System.currentTimeMillis() // 当前时刻的系统时间
                // 如果当前事件触发时间与上一次触发时间间隔大于值才执行操作
                if (postTime - lastPostTime > minInterval) {
                    scrollListener.onScrollChange(address, type, mBinding.ruleView.currentScale * 10, mBinding.curView.getAllValue())
                }
                lastPostTime = postTime
            }
        }
        // Pins confirm to the bottom with a margin equal to the navigation bar height.
        if (NavigationBarUtlis.hasNavBar(mContext)){
            val params = ConstraintLayout.LayoutParams(mBinding.confirmBtn.layoutParams)
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.setMargins(0,0,0,NavigationBarUtlis.getCurrentNavigationBarHeight(mContext))
            mBinding.confirmBtn.layoutParams = params
        }
        // The sync-all choice is stored under "strength_sync" (default false), so each new popup
        // starts with the last setting.
        mBinding.syncAllCheck.isChecked = MMKV.defaultMMKV().decodeBool("strength_sync", false)
        mBinding.syncAllCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKV.defaultMMKV().encode("strength_sync", isChecked)
        }
        mBinding.adjustConstantTv.onClick { setSelectedMode(0) }
        mBinding.adjustCurveTv.onClick { setSelectedMode(1) }
        mBinding.confirmBtn.onClick {
            listener.onStrengthChanged(deviceAddress, type, mBinding.ruleView.currentScale * 10, mBinding.curView.getAllValue())
            // This is cleared before dismiss() because the dismiss listener reads it.
            isCancel = false
            dismiss()
        }
        mBinding.popClose.onClick {
            dismiss()
        }
        this.isOutsideTouchable = false
        contentView = mBinding.root
        height = DpPxUtils.dp2px(mContext, 400f)
        width = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimBottom
        mBinding.root.setOnKeyListener { _, _, _ -> false }
        // Reverses the dimming done in showPopupWindow, whether the popup was closed, confirmed or
        // dismissed otherwise.
        setOnDismissListener {
            WindowUtils.dimBackground(0.65f, 1f, mContext)
            if (scrollListener != null && isCancel) {
                scrollListener.onCancelChange(address)
            }
        }
    }

    fun showPopupWindow(parent: View) {
        // The guard stops a second show and a second dimming of the background.
        if (!isShowing) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            WindowUtils.dimBackground(1.0f, 0.65f, mContext)
        }
    }

    interface OnStrengthChangedListener {
        fun onStrengthChanged(address: String, type: Int, value: Float, curve: List<Float>)
    }

    /**
     * onScrollChange gets throttled live edits; onCancelChange fires on any dismissal without
     * confirm.
     */
    interface OnScrollChangeListener {
        fun onScrollChange(address: String, type: Int, value: Float, curve: List<Float>)

        fun onCancelChange(address: String)
    }
}
