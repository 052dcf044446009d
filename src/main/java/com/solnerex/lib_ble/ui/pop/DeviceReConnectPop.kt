/*
 * A popup shown centred over a parent view tells the user a BLE device is disconnected and offers
 * to reconnect to one address. Showing it dims the activity, and dismissing it undims it. The
 * confirm button runs checkAndConnect. If location permission is missing or Bluetooth is off, that
 * method relabels the button and replaces its click handler with a request for what is missing.
 * Otherwise it either posts a BleReConnectEvent or starts BluetoothService. Cancel dismisses the
 * popup and calls the listener's onFinish.
 */
package com.solnerex.lib_ble.ui.pop

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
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
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.showProgress
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.lib_ble.BleReConnectEvent
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.databinding.PopBleDisconnectTipBinding
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.provider.common.getResString
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class DeviceReConnectPop(var mContext: Activity, private val lifecycleOwner: LifecycleOwner, private var address: String, listener: OnFinishListener) : PopupWindow() {

    private val mBinding: PopBleDisconnectTipBinding = PopBleDisconnectTipBinding.inflate(LayoutInflater.from(mContext))
    private var listener: OnFinishListener? = null
    private var bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    init {
        this.listener = listener
        isOutsideTouchable = false
        contentView = mBinding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimBottom
        // Returning false leaves every key event unconsumed.
        mBinding.root.setOnKeyListener { v, keyCode, event -> return@setOnKeyListener false }


        val confirmBtn = mBinding.mConfirmBtn
        confirmBtn.attachTextChangeAnimator()
        // Ties the button's progress drawables to lifecycleOwner's lifecycle.
        lifecycleOwner.bindProgressButton(confirmBtn)
        confirmBtn.onClick {
            checkAndConnect()
        }

        mBinding.mCancelBtn.onClick {
            dismiss()
            this.listener?.onFinish()
        }


        // This is the reverse of the 1.0 to 0.65 dim in showPopupWindow, so every way of
        // dismissing restores the background.
        setOnDismissListener {
            WindowUtils.dimBackground(0.65f, 1.0f, mContext)
        }
    }

    /**
     * hasPermissions passes only when both entries are granted.
     */
    private val perms = arrayOf(
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun checkAndConnect() {
        val mConfirmBtn = mBinding.mConfirmBtn
        // 判断是否有权限
        if (!EasyPermissions.hasPermissions(mContext, *perms)) {
            mConfirmBtn.hideDrawable(getResString(R.string.need_location_permission_tip))
            // The new handler replaces the one that called checkAndConnect, so later taps only
            // request permission.
            mConfirmBtn.onClick {
                val string = getResString(R.string.bluetooth_location_not_allow)
                // Request code 0 comes back to mContext's permission-result callback.
                EasyPermissions.requestPermissions(mContext, string, 0, *perms)
            }
        } else if (!bluetoothAdapter.isEnabled) {
            mConfirmBtn.hideDrawable(getResString(R.string.need_bluetooth_open))
            mConfirmBtn.onClick {
                val intentBluetooth = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mContext.startActivity(intentBluetooth)
            }
        } else {
            // Disabling blocks repeat taps from posting more events or starting the service again
            // while progress shows.
            mConfirmBtn.isEnabled = false
            // A connected address only needs an event, while an unconnected one starts
            // BluetoothService with it.
            if (BleManager.getInstance().isConnected(address)) {
                EventBus.getDefault().post(BleReConnectEvent(address))
            } else {
                mContext.startService(BluetoothService.newIntent(mContext, address))
            }
            mConfirmBtn.showProgress {
                progressColor = Color.WHITE
            }
        }

    }


    fun showPopupWindow(parent: View) {
        // Skipping when already showing avoids dimming twice.
        if (!isShowing) {
            showAtLocation(parent, Gravity.CENTER, 0, 0)
            WindowUtils.dimBackground(1f, 0.65f, mContext)
        }
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
