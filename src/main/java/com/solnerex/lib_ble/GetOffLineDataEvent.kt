/*
 * Event bus message carrying one read-only device address string for subscribers.
 */
package com.solnerex.lib_ble

import com.solnerex.baselibrary.eventbus.MessageEvent

class GetOffLineDataEvent(val address: String) : MessageEvent
