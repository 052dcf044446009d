/*
 * Shows the activity_me layout as a drawer popup and dismisses it when a lifecycle stop event
 * reaches it.
 */
package com.solnerex.me.ui.fragment.me

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.lxj.xpopup.core.DrawerPopupView
import com.solnerex.me.R

class MeDrawerPop(context: Context): DrawerPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.activity_me
    }

    override fun onCreate() {
        super.onCreate()

    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        dismiss()
    }
    /**
     * Gives the popup a fresh list naming "MeFragment" on each call.
     */
    override fun getInternalFragmentNames(): MutableList<String>? {
        val list = ArrayList<String>()
        list.add("MeFragment")
        return list
    }
}
