/*
 * Event bus message without fields; its type alone is the signal.
 */
package com.solnerex.lib_ble

import com.solnerex.baselibrary.eventbus.MessageEvent

class DeviceErrorEvent() : MessageEvent
