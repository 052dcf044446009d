/*
 * Shows a popup as wide as the screen for a pump, styled by `type`: 0 uses the info look and
 * closes itself after a countdown, while 1 to 4 show a message containing the device name, vibrate
 * for 500 ms and play the default notification sound. onCreate picks the look and sets up the
 * close button and a drag-down-to-dismiss touch handler. doAfterShow starts the countdown only for
 * type 0, and TimeRunnable updates the seconds text once a second through mHandler until it
 * reaches zero. Dismissing a type 2 popup notifies the hosting BleMvpActivity when the context is
 * one.
 */
package com.solnerex.lib_ble.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.media.RingtoneManager
import android.os.Handler
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.data.PumpBle
import com.solnerex.lib_ble.ui.BleMvpActivity
import com.solnerex.provider.common.getResString

import kotlin.math.abs

class DeviceWarningPop(val ble: PumpBle?, context: Context, val type: Int) :
    PositionPopupView(context) {

    /**
     * doAfterShow and TimeRunnable both use this handler to schedule each countdown tick.
     */
    val mHandler = Handler()
    private val mRunnable = TimeRunnable()
    /**
     * Holds the seconds left in the countdown. doAfterShow resets it to 6, so the first tick shows
     * 5.
     */
    private var endTime = 6
    private var deviceName = ""

    /**
     * When a lifecycle this popup observes reaches ON_STOP, the popup closes so it is not left
     * open over a stopped screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_device_warning
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Falls back to the pump_name string when ble or its nickname is null.
        deviceName = ble?.nickName ?: resources.getString(R.string.pump_name)
        findViewById<View>(R.id.closeIv).setOnClickListener {
            // Only type 0 stores false under "mmkv_training_auto" in the default MMKV before
            // closing. Other types just dismiss.
            if (type == 0)
                MMKV.defaultMMKV().encode("mmkv_training_auto", false)
            dismiss()
        }
        // The ringtone is looked up for every type but played only in branches 1 to 4. Any other
        // type value keeps the layout's default look and stays silent.
        var notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var r = RingtoneManager.getRingtone(context, notification)
        when (type) {
            0 -> {
                findViewById<ConstraintLayout>(R.id.bgView).setBackgroundResource(R.drawable.bg_pop_info)
                findViewById<ImageView>(R.id.tipIv).setImageResource(R.drawable.ic_device_info)
                findViewById<TextView>(R.id.titleTv).text =
                    resources.getString(R.string.pull_again)
                findViewById<TextView>(R.id.contentTv).text =
                    resources.getString(R.string.ignore_this_time)
                findViewById<TextView>(R.id.contentTv).setVisible(true)
            }
            1 -> {
                findViewById<ConstraintLayout>(R.id.bgView).setBackgroundResource(R.drawable.bg_pop_tip)
                findViewById<ImageView>(R.id.tipIv).setImageResource(R.drawable.ic_device_warning)
                findViewById<TextView>(R.id.titleTv).text = String.format(
                    resources.getString(
                        R.string.temperature_tip
                    ), deviceName
                )
                val vibrator =
                    BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(500)
                r.play()
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.bgView).setBackgroundResource(R.drawable.bg_pop_warning)
                findViewById<ImageView>(R.id.tipIv).setImageResource(R.drawable.ic_device_error)
                findViewById<TextView>(R.id.titleTv).text = String.format(
                    resources.getString(
                        R.string.temperature_warning
                    ), deviceName
                )
                r.play()
                val vibrator =
                    BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(500)
            }
            3 -> {
                findViewById<ConstraintLayout>(R.id.bgView).setBackgroundResource(R.drawable.bg_pop_tip)
                findViewById<ImageView>(R.id.tipIv).setImageResource(R.drawable.ic_device_warning)
                findViewById<TextView>(R.id.titleTv).text =
                    String.format(resources.getString(R.string.battery_low), deviceName)
                val vibrator =
                    BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(500)
                r.play()
            }
            4 -> {
                findViewById<ConstraintLayout>(R.id.bgView).setBackgroundResource(R.drawable.bg_pop_tip)
                findViewById<ImageView>(R.id.tipIv).setImageResource(R.drawable.ic_device_warning)
                findViewById<TextView>(R.id.titleTv).text =
                    String.format(resources.getString(R.string.too_fast), deviceName)
                val vibrator =
                    BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(500)
                r.play()
            }
        }

        // These locals are captured by the touch listener, so the press position survives across
        // the events of one gesture.
        var startY = 0
        var diffY = 0
        findViewById<FrameLayout>(R.id.popView).setOnTouchListener { v, event ->
            when (event.action) {
                //当手指按下的时候
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    val endY = event.rawY.toInt()
                    // A release at least 10 raw pixels away from the press, up or down, dismisses
                    // the popup. For example, a press at 300 and a release at 305 keeps it open,
                    // while a release at 312 closes it.
                    if (abs(endY - startY) >= 10)
                        dismiss()
                }
                //当手指移动的时候
                MotionEvent.ACTION_MOVE -> {
                    diffY = (event.rawY.toInt() - startY)
                    // Upward drags are clamped to 0, so content only follows the finger downward.
                    // Scrolling to -diffY shifts the content down. For example, a finger at 340
                    // after a press at 300 moves the content down 40 px.
                    if (diffY < 0) diffY = 0
                    v.scrollTo(0, -diffY)
                }
            }
            // Consuming every event keeps this listener receiving the rest of the gesture.
            true
        }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        if (type == 2) {
            (context as? BleMvpActivity<*, *>)?.onErrorPopDismiss()
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        if (type == 0) {
            endTime = 6
            // With zero delay, the first tick runs on the next pass of the looper and shows 5 at
            // once.
            mHandler.postDelayed(mRunnable, 0)
        }
    }


    override fun getPopupWidth(): Int {
        // Makes the popup exactly as wide as the screen.
        return ScreenUtils.getScreenWidth()
    }

    private inner class TimeRunnable : Runnable {
        override fun run() {
            // Each run decrements the count and then reschedules itself 1000 ms later. With a
            // start of 6, the text reads 5, 4, 3, 2, 1, 0 about a second apart. On the run that
            // reaches 0, the callback just posted is removed before dismissing, so the countdown
            // lasts about five seconds after showing.
            endTime -= 1
            mHandler.postDelayed(this, 1000)
            findViewById<TextView>(R.id.timeTv).text =
                String.format(getResString(R.string.seconds_dismiss), endTime)
            if (endTime <= 0) {
                mHandler.removeCallbacks(mRunnable)
                dismiss()
            }
        }
    }
}
