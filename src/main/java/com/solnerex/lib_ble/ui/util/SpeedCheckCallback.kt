/*
 * Resets PumpBle.speedShow to false when the XPopup that this callback is attached to is
 * dismissed.
 */
package com.solnerex.lib_ble.ui.util

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.solnerex.lib_ble.data.PumpBle

/**
 * "Too fast" pop closed: it may show again on the next fast pull.
 */
class SpeedCheckCallback(val ble: PumpBle) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        ble.speedShow = false
    }
}
