/*
 * Shows a popup pinned to the top that counts down and closes itself, can be swiped away, and can
 * open FreeTrainingActivity with the device address. showPopupWindow resets the counter and posts
 * TimeRunnable. TimeRunnable counts down once a second, updates the text, and dismisses at zero.
 * The dismiss listener removes pending callbacks, so no ticks run after the popup closes. Touch
 * handling records raw Y on down, scrolls the content with the finger on move, and dismisses on
 * release after a drag of 10 px or more.
 */
package com.solnerex.community.ui.pop

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.community.R
import com.solnerex.community.databinding.PopStartTrainingTipBinding
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import kotlin.math.abs

class StartTrainingTipPop(
    var mContext: Activity
    , private  var address:String
) : PopupWindow() {
    /**
     * Both values are raw screen pixels from the current gesture.
     */
    private var mStartY = 0
    private var mDiffY = 0
    private val mBinding = PopStartTrainingTipBinding.inflate(LayoutInflater.from(mContext))

    val mHandler = Handler()
    private var mRunnable = TimeRunnable()

    /**
     * The starting value is replaced by 6 in showPopupWindow before the first tick runs.
     */
    private var endTime = 20

    init {
        // 设置外部不可触
        isOutsideTouchable = false
        // 设置View
        contentView = mBinding.root
        // 设置高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置宽
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置可聚焦
        isFocusable = true
        // 允许超出屏幕
        isClippingEnabled = false
        animationStyle = R.style.AnimTop

        // Returning true consumes the gesture, so the MOVE and UP events of the same touch also
        // arrive here.
        mBinding.root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mStartY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    // The offset is negated so the content follows the finger. A 40 px drag
                    // downward gives scrollTo(0, -40), which moves the content down 40 px.
                    mDiffY = event.rawY.toInt() - mStartY
                    val headerViewTop = -mDiffY
                    v.scrollTo(0, headerViewTop)
                }
                MotionEvent.ACTION_UP -> {
                    // The 10 px threshold applies in either direction, so a tap with less movement
                    // leaves the popup open.
                    if (abs(event.rawY.toInt() - mStartY) >= 10) {
                        dismiss()
                    }
                }
            }
            true
        }

        mBinding.startBtn.onClick {
            startTraining()
            dismiss()
        }
        mBinding.timeTv.onClick {
            // Stores false under mmkv_training_auto in the default MMKV instance, then closes the
            // popup.
            MMKV.defaultMMKV().encode("mmkv_training_auto", false)
            dismiss()
        }

        // Removing the runnable here stops the countdown however the popup closes, so a later show
        // starts clean.
        setOnDismissListener {
            mHandler.removeCallbacks(mRunnable)
        }
    }

    fun startTraining(){
        // 去训练页面
        Internals.internalStartActivity(mContext, FreeTrainingActivity::class.java, arrayOf("device_address" to address))
        dismiss()
    }

    fun showPopupWindow(parent: View) {
        if (!this.isShowing) {
            // The first tick runs at once and lowers the count to 5. The text then shows 5, 4, 3,
            // 2, 1, and 0, and the popup dismisses about five seconds after showing.
            endTime = 6
            // The vertical offset is 30dp converted to pixels for this activity.
            this.showAtLocation(parent, Gravity.TOP, 0, DpPxUtils.dp2px(mContext,30f))
            mHandler.post(mRunnable)
        }
    }

    /**
     * As an inner class it reads and changes endTime and mBinding on the popup itself.
     */
    private inner class TimeRunnable : Runnable {
        override fun run() {
            endTime--
            mHandler.postDelayed(this, 1 * 1000) //每隔一秒执行一次run方法
            mBinding.contentTv.text = mContext.resources.getString(R.string.start_training_tip) + "(" + endTime + "s后取消)"
            if (endTime <= 0) {
                mHandler.removeCallbacks(mRunnable)
                dismiss()
            }
        }

    }
}
