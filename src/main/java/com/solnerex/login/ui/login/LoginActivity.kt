/*
 * Drives the login screen: a phone number with an SMS code, a WeChat authorization or a QQ
 * authorization, each handed to the presenter. Results come back through the View callbacks.
 * WeChat's auth code is taken from a WxLoginEvent on the event bus, while QQ's reply passes
 * through onActivityResult into qqListener. Every login action first requires the agreement box to
 * be ticked and otherwise shakes the view at fault. Sending the SMS code checks only the phone
 * length.
 */
package com.solnerex.login.ui.login

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.eventbus.WxLoginEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.CustomLinkMovementMethod
import com.solnerex.lib_um.data.UMConstants
import com.solnerex.login.R
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.databinding.ActivityLoginBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule
import com.solnerex.provider.common.startH5Protocol
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Login by phone and SMS code, WeChat or QQ; asks for first-launch consent until it is given.
 */
class LoginActivity : BaseMvpActivity<ActivityLoginBinding, LoginPresenter>(), LoginContract.View,
    EventBusSubscriber {

    private lateinit var wxApi: IWXAPI
    private lateinit var qqApi: Tencent

    /**
     * Last WeChat auth code handled, so a repeated WxLoginEvent is not exchanged twice.
     */
    private var code = ""

    /**
     * Shared by loginServerSide and onActivityResult. On completion the QQ access_token is
     * exchanged through the presenter under the "qq" type.
     */
    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            mPresenter.oauthToken("qq", (response as JSONObject).getString("access_token"))
        }

        override fun onError(e: UiError?) {
            Log.e("Login", "errorcode:${e?.errorCode}--errorMessage:${e?.errorMessage}")
        }

        override fun onCancel() {
        }

        override fun onWarning(warning: Int) {
        }
    }

    override fun layoutBindingView(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun performInject() {
        DaggerLoginComponent.builder()
            .activityComponent(mActivityComponent)
            .loginModule(LoginModule())
            .build()
            .inject(this)
        // Runs after inject(this), because mPresenter is set by that injection.
        mPresenter.onAttach(this)
    }

    override fun initView() {
        // Both SDK handles are created before the click handlers that use them are set.
        qqApi = Tencent.createInstance(UMConstants.QQ_ID, this)
        wxApi = WXAPIFactory.createWXAPI(this, UMConstants.WX_KEY, true)
        mBinding.apply {
            // The agreement line is plain text followed by two clickable titles joined by the
            // "and" string.
            mProtocolTv.text = SpannableStringBuilder(getString(R.string.check_whole_protocol))
                .append(link(R.string.use_protocol, "https://app.example/agreement/user_agreement.html"))
                .append(getString(R.string.and))
                .append(link(R.string.privacy, "https://app.example/agreement/privacy_agreement.html"))
            mProtocolTv.localLinkMovementMethod = CustomLinkMovementMethod.getInstance()
            verifyBtn.onClick {
                // Eleven characters is the minimum phone length here.
                if (phoneEt.text.toString().length < 11) shake(phoneEt) else mPresenter.sendCode(phoneEt.text.toString())
            }
            loginBtn.onClick {
                // Checks run in order and stop at the first failure. An unticked box shakes
                // checkLl even if the fields are empty too. A 10-character phone shakes phoneEt,
                // and a 3-character code shakes codeEt.
                when {
                    !mCheckLogin.isChecked -> shake(checkLl)
                    phoneEt.text.toString().length < 11 -> shake(phoneEt)
                    codeEt.text.toString().length < 4 -> shake(codeEt)
                    else -> mPresenter.codeLogin(phoneEt.text.toString(), codeEt.text.toString())
                }
            }
            loginWechat.onClick {
                if (!mCheckLogin.isChecked) shake(checkLl) else {
                    // The app is registered before every request. Nothing here waits for a reply;
                    // onMessageEvent is where a WxLoginEvent's code is exchanged.
                    wxApi.registerApp(UMConstants.WX_KEY)
                    wxApi.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
                }
            }
            loginQQ.onClick {
                // qqListener receives the result once onActivityResult forwards it.
                if (!mCheckLogin.isChecked) shake(checkLl)
                else qqApi.loginServerSide(this@LoginActivity, "get_simple_userinfo", qqListener)
            }
        }
        // Consent is asked until it is given; agreeing also ticks the protocol box.
        if (!MMKV.defaultMMKV().decodeBool("first_agree")) {
            // decodeBool gives false for a missing key, so the popup appears on first launch. It
            // ignores back presses and outside touches.
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(FirstAgreePop(this, object : FirstAgreePop.OnAgreeListener {
                    override fun agree() {
                        mBinding.mCheckLogin.isChecked = true
                    }
                })).show()
        }
    }

    private fun shake(view: View) {
        // A 700 ms shake is the only feedback for a failed check; no message is shown.
        YoYo.with(Techniques.Shake).duration(700).playOn(view)
    }

    /**
     * The title is wrapped in 《》 and the span covers the whole wrapped text, brackets included.
     * Tapping anywhere in it opens the page under the plain title.
     */
    private fun link(name: Int, url: String) = SpannableString("《${getString(name)}》").apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startH5Protocol(getString(name), url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link styling from super and overrides only the colour.
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.protocol_blue)
            }
        }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun initData() {
    }

    override fun loadData() {
    }

    override fun onCodeSendResult(result: Boolean) {
        mBinding.verifyBtn.requestSendVerifyNumber()
    }

    /** The login screen closes once a user is in (see openAfterLogin). */
    override fun onCodeLoginResult(result: LoginDataBean) {
        openAfterLogin(result)
        if (result.user != null) finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with this request code go to the QQ SDK, which passes them to qqListener.
        // super still runs for every result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // Example: codes A, A, B give two exchanges, one for A and one for B. Other MessageEvent
        // types are ignored.
        if (event is WxLoginEvent && code != event.code) {
            code = event.code
            mPresenter.oauthToken("weixin", event.code)
        }
    }
}
