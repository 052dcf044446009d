/*
 * Sets PumpBle.temDialogShowing back to false on dismissal; TemWarningCallback clears the same
 * flag.
 */
package com.solnerex.lib_ble.ui.util

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.solnerex.lib_ble.data.PumpBle

/**
 * High-temperature tip closed: temperature pops may show again.
 */
class TemTipCallback(val ble: PumpBle) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        ble.temDialogShowing = false
    }
}
