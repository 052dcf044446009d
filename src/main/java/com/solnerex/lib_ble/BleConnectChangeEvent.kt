/*
 * Event bus message with a Bluetooth device, state code and isFirst flag.
 */
package com.solnerex.lib_ble

import android.bluetooth.BluetoothDevice

import com.solnerex.baselibrary.eventbus.MessageEvent

class BleConnectChangeEvent(
    var device: BluetoothDevice,
    var state: Int,
    var isFirst: Boolean = false
) : MessageEvent
