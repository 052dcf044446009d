/*
 * Event bus message carrying one mutable address string for reconnection handling.
 */
package com.solnerex.lib_ble

import com.solnerex.baselibrary.eventbus.MessageEvent

class BleReConnectEvent(var address: String) : MessageEvent
