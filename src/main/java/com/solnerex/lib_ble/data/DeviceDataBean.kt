/*
 * Event payload carrying one Bluetooth device's workout totals; deviceId stays null until a caller
 * assigns it.
 */
package com.solnerex.lib_ble.data

import com.solnerex.baselibrary.eventbus.MessageEvent

class DeviceDataBean(
    val blueTooth:String,
    val pullTimes: Int,
    val pullTimes10kg: Int,
    val pullDistances: Double,
    val calories: Float,
    val duration: Int
): MessageEvent {
    var deviceId:String? = null
}
