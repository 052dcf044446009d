/*
 * Event payload for one offline record, with its index and size beside the totals; date defaults
 * to "" and exPlanId to -1.
 */
package com.solnerex.lib_ble.data

import com.solnerex.baselibrary.eventbus.MessageEvent

import java.time.LocalDate

class OffLineBean(
    val address:String,
    val localDate: LocalDate,
    val pullTimes: Int,
    val pullDistance: Double,
    val calories: Float,
    val duration: Int,
    val index: Int,
    val size: Int
):MessageEvent {
    var date:String? = ""
    var exPlanId:Int = -1
}
