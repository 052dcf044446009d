package com.solnerex.lib_um.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solnerex.lib_um.data.UMConstants

/**
 * Handles WeChat pay callbacks; every handled response finishes the activity.
 */
class WXPayEntryActivity: Activity(), IWXAPIEventHandler {
    
    private var api: IWXAPI? = null

    override fun onResp(p0: BaseResp?) {
        val code = p0!!.errCode
        Log.e("wxpay", "WXPayEntryActivity====$code")
        // Only responses of type 5 are handled; any other type leaves the activity open.
        if (p0.type == 5) {
            when (code) {
                //成功
                0 -> finish()
                //取消
                -2 -> {
                    Log.e("wxpay", "payfail支付取消")
                    finish()
                }
                else -> finish()
            }
        }
    }

    /**
     * Incoming requests are only logged.
     */
    override fun onReq(p0: BaseReq?) {
        Log.e("wxpay", "WXPayEntryActivity====onReq:$p0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, UMConstants.WX_KEY)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest callback, not the
        // launch intent.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }
}
