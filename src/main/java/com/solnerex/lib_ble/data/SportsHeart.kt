/*
 * Event payload for one live sports reading; address and type can be reassigned, and isNew,
 * isChange and newPullLength start as false, false and 0.0.
 */
package com.solnerex.lib_ble.data

import com.solnerex.baselibrary.eventbus.MessageEvent

class SportsHeart(
    var address: String,
    var type: Int,
    val length: Int,
    val speed: Int,
    val pullTime: Int,
    val distance: Int,
    val cal: Float,
    val time: Int
): MessageEvent {
    var isNew: Boolean = false
    var isChange: Boolean = false
    var newPullLength: Double = 0.0
}
