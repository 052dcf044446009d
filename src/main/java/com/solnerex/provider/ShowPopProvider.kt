/*
 * Declares an ARouter provider contract for showing a popup, bound to a lifecycle.
 */
package com.solnerex.provider

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * pop弹窗api
 */
interface ShowPopProvider : IProvider {
    fun showMePop(context: Context, lifecycle: Lifecycle)

}
