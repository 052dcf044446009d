/*
 * A BleDevice subclass that passes its five constructor arguments straight to BleDevice. It adds
 * mutable per-device state: the last pull count and calories, version numbers, and flags that
 * track which prompts have been shown.
 */
package com.solnerex.lib_ble.data

import android.bluetooth.BluetoothDevice

import com.solnerex.lib_ble.fastble.data.BleDevice

class PumpBle(
    device: BluetoothDevice?,
    rssi: Int,
    scanRecord: ByteArray?,
    timestampNanos: Long,
    nickName:String?
):BleDevice(
    device,
    rssi,
    scanRecord,
    timestampNanos,
    nickName){
    //是否初始化
    var isLastInit = false
    var lastPullTime = 0
    var lastCal = 0f
    //消息提示框
    var tipShowed:Boolean = false
    var warningShowed:Boolean = false
    var temDialogShowing:Boolean = false
    var powerShowed:Boolean = false
    var speedShow:Boolean = false
    var mainVersion :Int = 0
    var subVersion :Int = 0
}
