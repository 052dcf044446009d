/*
 * Shows a bottom-anchored popup that checks location permission and the Bluetooth switch, runs a
 * BLE scan filtered to one service UUID, and lists matching devices in a horizontal snapping list,
 * strongest signal first. Scan results flow from the BleManager callback into a rebuilt copy of
 * the list that is submitted to the adapter. A once-per-second runnable empties the list when no
 * accepted result has arrived for about three ticks. Tapping a device hands its BluetoothDevice to
 * the registered listener and spins a progress indicator on that item, which setConnectResult
 * later swaps for a success or failure icon. Set the listener before showing, because taps are
 * ignored while it is null.
 */
package com.solnerex.lib_ble.ui.pop

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showDrawable
import com.github.razir.progressbutton.showProgress
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.util.GalleryItemDecoration
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.databinding.PopConnectDeviceBinding
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.fastble.callback.BleScanCallback
import com.solnerex.lib_ble.fastble.data.BleDevice
import com.solnerex.lib_ble.fastble.scan.BleScanRuleConfig
import com.solnerex.lib_ble.ui.adapter.DeviceListAdapter
import com.solnerex.provider.common.getResString

import java.util.UUID

import pub.devrel.easypermissions.EasyPermissions

@SuppressLint("MissingPermission")
class DeviceConnectPop(
    var mContext: Activity,
    private val lifecycleOwner: LifecycleOwner
) : PopupWindow() {

    /**
     * Inflated without a parent view; init installs its root as the popup's content view.
     */
    private val mBinding: PopConnectDeviceBinding = PopConnectDeviceBinding.inflate(
            LayoutInflater.from(
                    mContext
            )
    )
    private var listener: OnDeviceClickListener? = null
    /**
     * Null on hardware without Bluetooth, in which case checkAndConnect only shows the
     * not-supported toast.
     */
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val bleManager = BleManager.getInstance()
    /**
     * Set by onScanStarted and cleared by onScanFinished; it stops checkAndConnect from starting a
     * second scan and tells the dismiss listener whether to cancel one.
     */
    private var isScaning = false
    /**
     * Set on a device tap and cleared by setConnectResult or dismissal; while true, further taps
     * are dropped.
     */
    private var isConnecting = false// 是否正在连接蓝牙设备
    /**
     * The tapped item's text view that is showing progress, kept so the result icon can replace
     * the spinner on that same item.
     */
    private var loading: TextView? = null

    private val perms = arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)

    private var deviceAdapter = DeviceListAdapter(lifecycleOwner)

    /**
     * Updated only when a same-size list is resubmitted, so it throttles both RSSI refreshes and,
     * through the 150 ms check, every result that arrives just after such a refresh.
     */
    private var lastChangedTime = 0L

    val mHandler = Handler(
            Looper.getMainLooper()
    )
    private val mRunnable = TimeRunnable()

    init {
        // Makes a fling settle with one card centred in the horizontal list.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.deviceList)

        mBinding.deviceList.run {
            addItemDecoration(
                    GalleryItemDecoration()
            )
            layoutManager =
                    LinearLayoutManager(
                            mContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
            adapter = deviceAdapter
        }

        deviceAdapter.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener {
            override fun onItemClick(item: BleDevice, position: Int, loadingView: TextView) {
                if (isConnecting) return
                // With no listener set, the tap does nothing and isConnecting stays false.
                listener?.let {
                    isConnecting = true
                    it.onDeviceClick(
                            item.device
                    )
                    loading = loadingView
                    loading?.showProgress {
                        progressColorRes = R.color.progress_green
                    }
                }
            }
        })

        // Rescans with whatever scan rule was last set; onScanStarted hides this button until the
        // scan finishes.
        mBinding.popRefresh.onClick {
            bleManager.scan(mCallback)
        }
        mBinding.popClose.onClick {
            dismiss()
        }

        isOutsideTouchable = false
        contentView = mBinding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(
                ColorDrawable(
                        Color.TRANSPARENT
                )
        )
        animationStyle = R.style.AnimBottom

        // Returns false so key events are never consumed here and reach default handling.
        mBinding.root.setOnKeyListener { _, _, _ ->
            false
        }

        // Undoes everything a show started: the ticker, a running scan, the spinner and the dimmed
        // background.
        setOnDismissListener {
            isConnecting = false
            mHandler.removeCallbacks(mRunnable)
            if (isScaning) {
                bleManager.cancelScan()
            }
            loading?.hideProgress()
            loading = null
            WindowUtils.dimBackground(0.65f, 1.0f, mContext)
        }
    }

    /**
     * A state of 0 shows the finish icon and any other value shows the failed icon; with no
     * loading item only isConnecting is reset.
     */
    fun setConnectResult(state: Int) {
        isConnecting = false
        loading?.let {
            val d1 = ContextCompat.getDrawable(mContext, R.drawable.ic_finish)!!
            val d2 = ContextCompat.getDrawable(mContext, R.drawable.ic_failed)!!
            // Bounds are required for a drawable shown beside the text; both icons are drawn at 25
            // by 25 pixels.
            d1.setBounds(0, 0, 25, 25)
            d2.setBounds(0, 0, 25, 25)
            it.showDrawable(if (state == 0) d1 else d2) {
            }
        }
    }

    fun setListener(listener: OnDeviceClickListener) {
        this.listener = listener
    }

    private val mCallback: BleScanCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            mBinding.popRefresh.setVisible(false)
            isScaning = true
        }

        override fun onLeScan(bleDevice: BleDevice?) {
            if (bleDevice == null) return
            // Only devices whose advertised name starts with "715" are listed, on top of the
            // service UUID filter set in checkAndConnect.
            if (bleDevice.name == null || !bleDevice.name.startsWith("715")) return

            // Example: after a same-size refresh at t=1000 ms, a result at t=1100 is dropped
            // entirely, while one at t=1200 is processed.
            if (System.currentTimeMillis() - lastChangedTime > 150) {
                // Any accepted result restarts the countdown, so the ticker does not clear the
                // list.
                dismissTime = 3

                val tempList: MutableList<BleDevice> = ArrayList()
                var contained = false
                // The adapter's current list is iterated while this copy is edited, so removals do
                // not disturb the loop.
                tempList.addAll(deviceAdapter.currentList)
                for (item in deviceAdapter.currentList) {
                    if (item == bleDevice) {
                        item.rssi = bleDevice.rssi
                        item.timestampNanos = bleDevice.timestampNanos
                        contained = true
                    }
                    val gapTime: Long =
                            System.currentTimeMillis() - item.timestampNanos
                    // A stale device is first marked with the lowest possible RSSI, which sorts it
                    // last, and is only removed on a later pass that finds it still stale.
                    if (gapTime > 3500) {
                        if (item.rssi != Int.MIN_VALUE) {
                            item.rssi = Int.MIN_VALUE
                            Log.i("device", "设备刷新间隔:" + item.name + "--" + gapTime)
                        } else {
                            tempList.remove(item)
                            Log.i("device", "移除设备:" + item.name)
                        }
                    }
                }

                if (!contained)
                    tempList.add(bleDevice)

                // A device was added or removed, so the list is sorted, submitted at once and
                // scrolled to the start after the diff is applied.
                if (tempList.size != deviceAdapter.currentList.size) {
                    if (tempList.size > 1) {
                        // 信号越强越靠前
                        tempList.sortByDescending { it.rssi }
                    }

                    deviceAdapter.submitList(tempList) {
                        mBinding.deviceList.scrollToPosition(0)
                    }
                } else if (System.currentTimeMillis() - lastChangedTime > 500) {
                    if (tempList.size > 1) {
                        tempList.sortByDescending { it.rssi }
                    }

                    deviceAdapter.submitList(tempList)
                    mBinding.deviceList.scrollToPosition(0)
                    lastChangedTime = System.currentTimeMillis()
                }
            }
        }

        override fun onScanning(bleDevice: BleDevice?) {
        }

        override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            mBinding.popRefresh.setVisible(true)
            isScaning = false
        }
    }

    /**
     * Counts ticks since the last accepted scan result.
     */
    private var dismissTime = 3;

    // 每秒检查一次，连续 3 秒未扫描到设备则清空列表
    private inner class TimeRunnable : Runnable {
        /**
         * Example: from 3 the ticks leave 2, 1, then 0; the next tick sees 0, clears the list and
         * goes to -1, so the list is cleared once per quiet spell until a result resets the count.
         */
        override fun run() {
            // Reposting first keeps the tick running every second until the dismiss listener
            // removes it.
            mHandler.postDelayed(this, 1000)
            if(dismissTime == 0){
                deviceAdapter.submitList(mutableListOf())
            }
            dismissTime--
        }
    }

    /**
     * The permission and Bluetooth checks run on every call, but the popup is shown and the
     * background dimmed only if it is not already showing.
     */
    fun showPopupWindow(parent: View) {
        checkAndConnect()
        if (!isShowing) {
            showAtLocation(
                    parent,
                    Gravity.BOTTOM,
                    0,
                    0
            )
            WindowUtils.dimBackground(
                    1.0f,
                    0.65f,
                    mContext
            )
        }
    }

    interface OnDeviceClickListener {
        fun onDeviceClick(device: BluetoothDevice)
    }

    //连接蓝牙 检测权限和蓝牙开关
    fun checkAndConnect() {
        // Checks run in order: adapter present, location permission granted, Bluetooth enabled, no
        // scan already running.
        bluetoothAdapter?.let {
            if (!EasyPermissions.hasPermissions(mContext, *perms)) {
                EasyPermissions.requestPermissions(
                        mContext,
                        getResString(R.string.bluetooth_location_not_allow),
                    0,
                    *perms
                )
            } else if (!it.isEnabled) {
                mContext.toast(
                        getResString(R.string.btn_bluetooth_off)
                )
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                mContext.startActivity(intent)
                // Closes the popup after asking the system to turn Bluetooth on.
                dismiss()
            } else if (!isScaning) {
                // Limits the scan to devices advertising service FFE0 in the standard Bluetooth
                // base UUID.
                val scanRuleConfig = BleScanRuleConfig.Builder()
                        .setServiceUuids(arrayOf(UUID.fromString("0000FFE0-0000-1000-8000-00805f9b34fb")))      // 只扫描指定的服务的设备
                        .setScanTimeOut(0)              // 扫描超时时间
                        .build()
                bleManager.initScanRule(scanRuleConfig)
                // Removing any pending tick before posting a new one keeps a single ticker chain
                // running across repeated calls.
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable, 0)
                bleManager.scan(mCallback)
            }
        } ?: mContext.toast(getResString(R.string.ble_not_support))
    }
}
