/*
 * Event bus message pairing a mutable device address with a state code.
 */
package com.solnerex.lib_ble

import com.solnerex.baselibrary.eventbus.MessageEvent

class DeviceChangeEvent(var address: String, var state: Int) : MessageEvent
