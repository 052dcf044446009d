/*
 * Receives WeChat payment results returned to the app and closes itself once a pay response
 * arrives. onCreate builds the IWXAPI client with WX_KEY and hands it the launching intent.
 * onNewIntent does the same for any later intent. The SDK then calls back onResp or onReq on this
 * activity.
 */
package com.solnerex.lib_um.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solnerex.lib_um.data.UMConstants

class WXPayEntryActivity: Activity(), IWXAPIEventHandler {
    
    /**
     * Set in onCreate; onNewIntent dereferences it with !!, so it relies on onCreate having run
     * first.
     */
    private var api: IWXAPI? = null

    override fun onResp(baseResp: BaseResp?) {
        // The non-null assertion throws if the SDK passes a null response.
        val code = baseResp!!.errCode
        Log.e("wxpay", "WXPayEntryActivity====$code")
        // Only pay responses are handled; any other type leaves the activity open.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every pay result code, whether success, cancel or any error, ends in finish();
            // cancel only adds a log line.
            when (code) {
                //成功
                BaseResp.ErrCode.ERR_OK -> finish()
                //取消
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Log.e("wxpay", "payfail支付取消")
                    finish()
                }
                else -> finish()
            }
        }
    }

    override fun onReq(baseReq: BaseReq?) {
        Log.e("wxpay", "WXPayEntryActivity====onReq:$baseReq")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, UMConstants.WX_KEY)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent() returns the newest one, then passes the new
        // intent to the SDK.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }
}
