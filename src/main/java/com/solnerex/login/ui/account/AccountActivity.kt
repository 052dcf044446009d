/*
 * Shows the user's third-party account links and masked phone number, and lets the user bind or
 * unbind QQ and WeChat. loadData asks AccountPresenter for the accounts, which arrive in
 * BindAdapter through onAccountsResult. A row tap stores its index in position and then either
 * confirms an unbind or starts the provider's authorization. QQ answers through onActivityResult
 * and qqListener, and WeChat through a WxLoginEvent; both paths end in oauthToken. Successful
 * results come back to onBindOrCancelResult, which flips the row at position.
 */
package com.solnerex.login.ui.account

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.eventbus.WxLoginEvent
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.CustomLinkMovementMethod
import com.solnerex.lib_db.getMyPhone
import com.solnerex.login.R
import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.databinding.ActivityAccountBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule
import com.solnerex.login.ui.deleteUser.DeleteUserActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AccountActivity: BaseMvpActivity<ActivityAccountBinding, AccountPresenter>(), AccountContract.View,
    EventBusSubscriber {

    /**
     * Both APIs are created in initView and must exist before any row tap starts a bind.
     */
    private lateinit var wxApi: IWXAPI
    private lateinit var qqApi: Tencent

    private lateinit var mAdapter: BindAdapter

    /**
     * Holds the row index of the last tap and is read by onBindOrCancelResult to find the row to
     * flip. It stays -1 until the first tap.
     */
    private var position = -1
    /**
     * Holds the last WeChat code sent to oauthToken, so a repeated event with the same code is
     * ignored.
     */
    private var code = ""


    /**
     * Receives the QQ login result from onActivityResult and exchanges its access_token for a "qq"
     * binding.
     */
    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            (response as JSONObject).apply {
                mPresenter.oauthToken("qq", getString("access_token"))
            }
        }

        override fun onError(e: UiError?) {
            Log.e("Login", "errorcode:${e?.errorCode}--errorDetail:${e?.errorDetail}--errorMessage:${e?.errorMessage}--")
        }

        override fun onCancel() {

        }

        override fun onWarning(warning: Int) {

        }
    }

    override fun initData() {

    }

    override fun initView() {

        qqApi = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this)
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)

        mAdapter = BindAdapter(this, object : BindAdapter.BindOrCancelListener {

            override fun bindOrCancel(
                bind: Boolean,
                grantType: String,
                index: Int
            ) {
                position = index
                // The bind flag is the row's current state. true means the account is already
                // linked, so the tap asks before unbinding; false starts the provider's login.
                if (bind) {
                    XPopup.Builder(this@AccountActivity)
                        .asConfirm(null, getString(R.string.unbind_ask)) {
                            mPresenter.unbind(grantType)
                        }
                        .show()
                } else {

                    if (grantType == "qq") {
                        qqApi.loginServerSide(this@AccountActivity, "get_simple_userinfo", qqListener)
                    } else if (grantType == "weixin") {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        // No result comes back here; the code arrives later as a WxLoginEvent in
                        // onMessageEvent.
                        wxApi.sendReq(req)
                    }

                }
            }
        })

        mBinding.thirdRv.adapter = mAdapter


        //注销账号
        val content = SpannableString(getString(R.string.delete_user_tip))
        // Only the last four characters of the tip become a link, shown blue and without
        // underline, that opens DeleteUserActivity.
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@AccountActivity, DeleteUserActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@AccountActivity, R.color.protocol_blue)
            }
        }, content.length - 4, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.deleteUserTv.text = content
        mBinding.deleteUserTv.localLinkMovementMethod = CustomLinkMovementMethod.getInstance()


        getMyPhone()?.let {
            // Masks characters 3 to 6 only when the number has at least 11 characters, so
            // "12345678901" becomes "123****8901".
            mBinding.phoneTv.text = if (it.length >= 11) it.replaceRange(3, 7, "****") else it
        }

    }

    override fun loadData() {
        mPresenter.accounts()
    }

    override fun onAccountsResult(result: List<AccountBindBean>) {
        // Removes the "apple" entries before display, so position indexes refer to this filtered
        // list.
        mAdapter.setData(result.filter { it.grantType != "apple" }.toMutableList())
    }

    override fun onBindOrCancelResult(result: Boolean) {
        (mAdapter.dataList[position] as AccountBindBean).apply {
            bind = !bind
            mAdapter.notifyItemChanged(position)
        }

    }

    override fun performInject() {
        // Builds the component from the inherited mActivityComponent. onAttach runs after inject
        // so that the presenter exists before it is used.
        DaggerLoginComponent
            .builder()
            .activityComponent(mActivityComponent)
            .loginModule(LoginModule())
            .build()
            .inject(this)

        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityAccountBinding{
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 11101 goes to the Tencent SDK, while super still receives every
        // result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // Comparing with code stops a duplicate event from exchanging the same code twice.
        if (event is WxLoginEvent) {
            if (code != event.code) {
                code = event.code
                mPresenter.oauthToken("weixin", event.code)
            }
        }
    }

}
