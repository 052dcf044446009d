/*
 * Shows a full-screen bottom popup that offers a firmware update for the BLE device at address.
 * Tapping the update button downloads the firmware file, then passes it to BluetoothService to
 * flash over that device's connection, with progress shown in the bar and the button text. The
 * close row is hidden while work runs and shown again on failure or disconnect. Every dismissal
 * stops the download, cancels any flash in progress and undoes the background dim applied by
 * showPopupWindow.
 */
package com.solnerex.lib_ble.ui.pop

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.downlaod.FileSDCardUtil
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.databinding.LayoutUpdatePopBinding
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.provider.common.getResString
import com.solnerex.rxdownload.delete
import com.solnerex.rxdownload.download
import com.solnerex.rxdownload.file
import com.solnerex.rxdownload.task.Task
import com.solnerex.rxdownload.utils.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeviceUpdatePop(var address: String, var mContext: Activity, var updateBean: HardwareVersionBean): PopupWindow(){

    private val mBinding = LayoutUpdatePopBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Holds the running download subscription so that the error handler and the dismiss listener
     * can dispose it.
     */
    private var disposable: Disposable? = null

    init {
        isOutsideTouchable = false
        contentView = mBinding.root
        height = WindowManager.LayoutParams.MATCH_PARENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false // 设置外部不可触摸
        isFocusable = false // 不可获得焦点
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0x00000000))
        this.animationStyle = R.style.AnimBottom

        // A view keeps only one key listener, so the one set later in this block replaces this
        // one.
        mBinding.root.setOnKeyListener { _, _, _ ->
            return@setOnKeyListener false
        }

        // The MTU is adjusted only when bleMap already holds an entry for this address.
        if (BluetoothService.bleMap.containsKey(address)) {
            BluetoothService.instance.setDeiceMtu(address)
        }

        // With mainVersion 2 and subVersion 5, the title ends in "V2.5".
        mBinding.tvTitle.text = getResString(R.string.firmware_update_ask) + "V${updateBean.mainVersion}.${updateBean.subVersion}"
        mBinding.tvUpdateInfo.text = updateBean.description
        mBinding.btnUpdate.onClick {
            mBinding.npbProgress.setVisible(true)

            val task = Task(
                updateBean.download,
                savePath = FileSDCardUtil.getInstance().getPublickDiskCacheDir(
                    BaseApplication.instance,
                    Environment.DIRECTORY_DOWNLOADS
                )
            )
            // Deletes any earlier download for this task first, so the firmware file is fetched
            // again.
            task.delete()

            // Results arrive on the main thread because every handler updates views. onNext locks
            // the button while bytes arrive, and onError unlocks it and shows the close row.
            this.disposable = task.download().observeOn(AndroidSchedulers.mainThread()).subscribeBy (
                onError = {
                    mBinding.btnUpdate.isEnabled = true
                    mBinding.btnUpdate.text = getResString(R.string.btn_firmware_failure)
                    mBinding.btnUpdate.isEnabled = true
                    disposable?.safeDispose()
                    mBinding.llClose.setVisible(true)
                },
                onComplete = {
                    mBinding.btnUpdate.text = getResString(R.string.firmware_finish)
                    if (BluetoothService.bleMap.containsKey(address)) {
                        // callback is initialized after this init block, but this lambda runs only
                        // after a click, by which time the field is set.
                        BluetoothService.instance.updateHardwareVersion(address, callback, updateBean.download.file())
                    }
                    else{
                        mBinding.btnUpdate.text = getResString(R.string.device_disconnected)
                        mBinding.btnUpdate.isEnabled = true
                        mBinding.llClose.setVisible(true)
                    }
                },
                onNext = {
                    mBinding.npbProgress.progress = it.percent().toInt()
                    mBinding.btnUpdate.text = getResString(R.string.firmware_downloading)
                    mBinding.btnUpdate.isEnabled = false
                    mBinding.llClose.setVisible(false)
                }
            )
        }

        mBinding.llClose.onClick {
            this.dismiss()
        }

        // Every key except Back is reported as handled. Back is left unhandled.
        mBinding.root.setOnKeyListener{_, keyCode: Int, _ ->
            return@setOnKeyListener keyCode != KeyEvent.KEYCODE_BACK
        }
        // Runs for the close button, for a successful flash and for a retry after disconnect.
        // Dimming goes from 0.65 back to 1.0, the reverse of showPopupWindow.
        setOnDismissListener {
            disposable?.safeDispose()
            BluetoothService.instance.cancelUpdate()
            WindowUtils.dimBackground(0.65f, 1.0f, mContext)
        }
    }

    private val callback: BluetoothService.UpdateListener = object : BluetoothService.UpdateListener {
        override fun onProgress(progress: Int, total: Int, msg: String) {
            // Multiplying before dividing keeps integer precision. For example, 30 of 120 gives
            // 30*100/120 = 25.
            mBinding.npbProgress.progress = progress*100/total
            mBinding.btnUpdate.text = msg

            mBinding.llClose.setVisible(false)
            mBinding.btnUpdate.isEnabled = false
        }

        override fun onSuccess() {
            mContext.toast(getResString(R.string.firmware_update_success))
            this@DeviceUpdatePop.dismiss()
        }

        override fun onFailure(error: String) {
            mBinding.btnUpdate.isEnabled = true
            mBinding.btnUpdate.text = error
            mBinding.llClose.setVisible(true)
            // Replaces the button's click handler, so a retry flashes the already downloaded file
            // again instead of downloading it. If the device is no longer in bleMap, the tap
            // closes the popup.
            mBinding.btnUpdate.onClick {
                if (BluetoothService.bleMap.containsKey(address)) {
                    BluetoothService.instance.updateHardwareVersion(address,this@DeviceUpdatePop.callback, updateBean.download.file())
                }
                else {
                    dismiss()
                }
            }
        }
    }

    /**
     * The isShowing check stops a second show from dimming the background twice.
     */
    fun showPopupWindow(parent: View) {
        if (isShowing.not()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            WindowUtils.dimBackground(1.0f, 0.65f, mContext)
        }
    }
}
