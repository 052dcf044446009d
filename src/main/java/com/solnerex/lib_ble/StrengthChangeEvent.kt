/*
 * Event bus message with address, type code, value, curve values and changed flag.
 */
package com.solnerex.lib_ble

import com.solnerex.baselibrary.eventbus.MessageEvent

class StrengthChangeEvent(var address: String, var type: Int, var value: Float,var curveValues:List<Float>, var changed: Boolean = false) : MessageEvent
