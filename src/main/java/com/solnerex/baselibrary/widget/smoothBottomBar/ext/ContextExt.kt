/*
 * Converts a dp value to pixels for this context's screen density, rounding to a whole pixel but
 * returning a Float; for example, 10dp at density 2.75 gives 27.5, which rounds to 28.0.
 */
package com.solnerex.baselibrary.widget.smoothBottomBar.ext

import android.content.Context
import kotlin.math.roundToInt

fun Context.d2p(dp: Float) = (dp * resources.displayMetrics.density).roundToInt().toFloat()
