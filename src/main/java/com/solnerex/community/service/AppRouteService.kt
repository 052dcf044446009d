/*
 * Shows the personal-center drawer, MeDrawerPop, as an XPopup tied to the caller's lifecycle; init
 * does no setup.
 */
package com.solnerex.community.service

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.XPopup
import com.solnerex.baselibrary.utils.AppScreenMgr
import com.solnerex.me.ui.fragment.me.MeDrawerPop
import com.solnerex.provider.ShowPopProvider

/**
 * [showMePop]用于弹出'个人中心'侧边栏
 */
class AppRouteService : ShowPopProvider {

    override fun init(context: Context) {
    }

    override fun showMePop(context: Context, lifecycle: Lifecycle) {
        // The width is three quarters of the screen, multiplied before the integer division, so
        // 1080px gives 810. Destroy-on-dismiss means each call builds a fresh MeDrawerPop.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .popupWidth(AppScreenMgr.getScreenWidth(context) * 3 / 4)
            .customHostLifecycle(lifecycle)
            .asCustom(MeDrawerPop(context))
            .show()
    }
}
