/*
 * Supplies the download code with the application Context and a dispose helper that tolerates
 * null.
 */
package com.solnerex.rxdownload.utils

import android.content.Context
import com.solnerex.baselibrary.core.BaseApplication
import io.reactivex.rxjava3.disposables.Disposable

/** The application context the download code works with. */
object ClarityPotion {
    /**
     * This is a getter, so it reads BaseApplication.instance again on every access.
     */
    val clarityPotion: Context get() = BaseApplication.instance
}

fun Disposable?.safeDispose() {
    // Does nothing for a null or already-disposed handle, so it can be called repeatedly.
    if (this != null && !isDisposed) dispose()
}
