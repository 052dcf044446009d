/*
 * Bottom popup listing training devices for reconnection, guiding the user through location
 * permission, location service and Bluetooth before letting training continue. The device list is
 * shared with the adapter: callers update entity connection states and then call updateList, which
 * closes the popup once all devices are connected. Every dismissal reports to the listener whether
 * any device is connected. It also restores the activity brightness that showPopupWindow dimmed.
 */
package com.solnerex.plan.ui.pop

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.util.PermissionsUtils
import com.solnerex.baselibrary.utils.WindowUtils
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.plan.databinding.PopTrainingReconnectBinding
import com.solnerex.plan.ui.adapter.TrainingReconnectAdapter

import pub.devrel.easypermissions.EasyPermissions

class TrainingReConnectPop( var mContext: Activity,private val list:List<TrainingDevice>,
    var listener: OnFinishListener)
    : PopupWindow(){
    private val mBinding: PopTrainingReconnectBinding
    private var bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    private val perms = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private var mAdapter:TrainingReconnectAdapter
    init {
        mBinding = PopTrainingReconnectBinding.inflate(LayoutInflater.from(mContext))
        // Unlike the ruler popup, an outside tap dismisses this one, and that dismissal still
        // reports the current connection state.
        isOutsideTouchable = true
        contentView = mBinding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = com.solnerex.baselibrary.R.style.AnimBottom
        mAdapter = TrainingReconnectAdapter(mContext)
        mBinding.reconnectDeviceRv.adapter = mAdapter
        mAdapter.setData(list)
        setOnDismissListener {
            // For an empty list any() is false, so onFinish receives false.
            listener.onFinish(list.any {
                it.entity.isConnect
            })
            WindowUtils.dimBackground(0.65f, 1.0f, mContext)

        }
    }

    fun checkAndConnect() {
        val btn = mBinding.continueTrainingTv
        // Checks run in order, and only the first unmet requirement sets the button's text and
        // action. The check runs when the popup is shown, so a newly granted permission takes
        // effect only when checkAndConnect is called again.
        when {
            !EasyPermissions.hasPermissions(mContext, *perms) -> {
                btn.text = "需要开启定位权限"
                btn.onClick {
                    // Request code 0 is used, and the grant result is delivered to the activity,
                    // not to this popup.
                    EasyPermissions.requestPermissions(mContext, "蓝牙功能需要开启定位权限，请允许", 0,
                        *perms)
                }
            }
            !PermissionsUtils.isLocationServiceEnabled(mContext)-> {
                btn.text = "需要开启定位功能"
                btn.onClick {
                    PermissionsUtils.startLocationPermissionActivity(mContext)
                }
            }
            !bluetoothAdapter.isEnabled-> {
                btn.text = "需要打开蓝牙"
                btn.onClick {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    mContext.startActivity(intent)
                }
            }
            else ->{
                // With every requirement met, the button closes the popup only if at least one
                // device is connected.
                btn.onClick {
                    if(!list.any { it.entity.isConnect }){
                        toast(mContext,"至少连接一个设备")
                    }else{
                        dismiss()
                    }
                }
            }
        }
    }

    fun showPopupWindow(parent: View) {
        if (!isShowing) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            WindowUtils.dimBackground(1.0f, 0.65f, mContext)
            checkAndConnect()
        }
    }

    fun updateList(){
        // all() is true for an empty list, so an empty list dismisses at once with
        // onFinish(false).
        if(list.all { it.entity.isConnect }){
            dismiss()
        }else{
            mAdapter.notifyDataSetChanged()
        }
    }
}
