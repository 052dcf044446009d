/*
 * Shows a centered, non-focusable popup with a confirm button that uses the progress-button text
 * animator. showPopupWindow dims the activity from alpha 1 to 0.65 when the popup appears. The
 * dismiss listener fades it back from 0.65 to 1, so every show is paired with a restore.
 */
package com.solnerex.community.ui.pop

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.community.R
import com.solnerex.community.databinding.PopFinishTipBinding

class FinishTrainingTipPop(
    var mContext: Activity
    , private val lifecycleOwner: LifecycleOwner
    , private  var address:String
) : PopupWindow() {
    /**
     * The binding is inflated with the activity's inflater at construction time, and its root
     * becomes the content view in init.
     */
    private val mBinding = PopFinishTipBinding.inflate(LayoutInflater.from(mContext))
    private var bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val perms = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    init {
        // 设置外部不可触
        isOutsideTouchable = false
        // 设置View
        contentView = mBinding.root
        // 设置高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置宽
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置不可聚焦
        isFocusable = false
        // 允许超出屏幕
        isClippingEnabled = false
        // 设置背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimBottom
        // Returning false leaves every key event to default handling.
        mBinding.root.setOnKeyListener { _, keyCode, _ ->
            false
        }

        // attachTextChangeAnimator lets the button animate its text changes. bindProgressButton
        // ties the button's progress state to lifecycleOwner's lifecycle.
        mBinding.mConfirmBtn.attachTextChangeAnimator()
        lifecycleOwner.bindProgressButton(mBinding.mConfirmBtn)
        mBinding.mConfirmBtn.onClick {

        }
        // This runs on every dismissal path, not just a button press, and undoes the 1 to 0.65 dim
        // started in showPopupWindow.
        setOnDismissListener {
            WindowUtils.dimBackground(0.65f, 1f, mContext)
        }
    }

    fun showPopupWindow(parent: View) {
        // The guard stops a second call from re-showing the popup or dimming again while it is
        // already visible.
        if (!this.isShowing) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0)
            WindowUtils.dimBackground(1f, 0.65f, mContext)
        }
    }

}
