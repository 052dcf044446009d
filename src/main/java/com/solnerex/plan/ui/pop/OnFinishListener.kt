/*
 * Single callback fired when a popup closes, carrying whether any device is connected.
 */
package com.solnerex.plan.ui.pop

interface OnFinishListener {
    fun onFinish(isReConnect: Boolean)
}
