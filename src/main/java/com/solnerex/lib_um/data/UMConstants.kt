/*
 * Holds the app keys, ids and secrets that the Umeng, push, QQ and WeChat SDK setup reads as
 * compile-time constants; WX_KEY is the one the WeChat pay entry activity passes to the SDK.
 */
package com.solnerex.lib_um.data

object UMConstants {

    const val APP_KEY = "YOUR_UMENG_APP_KEY"

    const val WX_KEY = "YOUR_WX_APP_ID"

    const val MEI_ZU_ID = "YOUR_MEIZU_APP_ID"

    const val MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY"

    /**
     * 小米推送id
     */
    const val MI_ID = "YOUR_MI_APP_ID"

    /**
     * 小米推送key
     */
    const val MI_KEY = "YOUR_MI_APP_KEY"

    /**
     * OPPO推送
     */
    const val OPPO_KEY = "YOUR_OPPO_APP_KEY"

    /**
     * Paired with OPPO_KEY for OPPO push.
     */
    const val OPPO_SECRET = "YOUR_OPPO_APP_SECRET"

    const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    /**
     * QQkey
     */
    const val QQ_KEY = "YOUR_QQ_APP_KEY"

    const val QQ_ID = "YOUR_QQ_APP_ID"

}
