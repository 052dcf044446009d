/*
 * Receives WeChat SDK responses and turns a login authorization result into either a failure toast
 * or an EventBus event. Only COMMAND_SENDAUTH responses are acted on. Any other type or error code
 * is only logged, and the activity closes after every response.
 */
package com.solnerex.community.wxapi

import android.util.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.solnerex.baselibrary.eventbus.WxLoginEvent
import com.solnerex.baselibrary.ext.toast
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : WXCallbackActivity(), IWXAPIEventHandler {
    override fun onResp(baseResp: BaseResp?) {
        val code = baseResp!!.errCode
        Log.e("wxpay", "WXPayEntryActivity====" + code)
            when(baseResp.type) {
                ConstantsAPI.COMMAND_SENDAUTH  -> { // 登录
                    when(code) {
                        BaseResp.ErrCode.ERR_AUTH_DENIED -> toast(  "授权失败")
                        BaseResp.ErrCode.ERR_OK -> {
                            // The cast holds because the outer branch matched COMMAND_SENDAUTH.
                            // Only the one-time authorization code reaches WxLoginEvent
                            // subscribers.
                            EventBus.getDefault().post(WxLoginEvent((baseResp as SendAuth.Resp).code))
                        }
                    }
            }

        }
        finish()
    }
}
