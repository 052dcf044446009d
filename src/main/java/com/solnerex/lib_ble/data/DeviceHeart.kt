/*
 * Event payload with one status report: work state, three temperatures, power and a version pair;
 * temState starts at 0.
 */
package com.solnerex.lib_ble.data

import com.solnerex.baselibrary.eventbus.MessageEvent

class DeviceHeart(
    val address: String,
    val workState:String,
    val motorTem: Int,
    val mainBoardTem: Int,
    val batteryTem: Int,
    val power: Int,
    val mainVersion: Int,
    val subVersion: Int
): MessageEvent {
    var temState = 0
}
