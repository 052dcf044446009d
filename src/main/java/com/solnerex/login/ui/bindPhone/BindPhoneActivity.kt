/*
 * Binds a phone number to an outside login. The token from the launching intent, the phone and an
 * SMS code are sent through LoginPresenter, and a successful result continues as a normal login.
 * Input is checked before any request, and a field that is too short is shaken instead of sent.
 * The send-code result triggers the verify button's requestSendVerifyNumber.
 */
package com.solnerex.login.ui.bindPhone

import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.databinding.ActivityBindPhoneBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule
import com.solnerex.login.ui.login.LoginContract
import com.solnerex.login.ui.login.LoginPresenter
import com.solnerex.login.ui.login.openAfterLogin

class BindPhoneActivity : BaseMvpActivity<ActivityBindPhoneBinding, LoginPresenter>(
), LoginContract.View {
    override fun layoutBindingView(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the lateinit field is set before either
        // click handler reads it.
        outSiteAccessToken = intent.getStringExtra("business_content") ?: ""
        mBinding.apply {
            verifyBtn.onClick {
                // Only a lower bound is checked: fewer than 11 characters shakes the phone field
                // for 700 ms and no code is requested.
                if (phoneEt.text.toString().length < 11) {
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(phoneEt)
                } else {
                    mPresenter.sendCode(phoneEt.text.toString())
                }
            }
            loginBtn.onClick {
                // The phone is checked first, then the code needs at least 4 characters. For
                // example, an 11-digit phone with a 3-digit code shakes only codeEt.
                if (phoneEt.text.toString().length < 11) {
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(phoneEt)
                } else if (codeEt.text.toString().length < 4) {
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(codeEt)
                } else {
                    mPresenter.bindPhone(
                        outSiteAccessToken,
                        phoneEt.text.toString(),
                        codeEt.text.toString()
                    )
                }
            }
        }
    }

    override fun performInject() {
        DaggerLoginComponent.builder().activityComponent(mActivityComponent)
            .loginModule(LoginModule())
            .build().inject(this)
        // Runs after injection, because mPresenter is only filled by inject. It registers this
        // activity as the presenter's view.
        mPresenter.onAttach(this)
    }

    private lateinit var outSiteAccessToken: String

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun onCodeSendResult(result: Boolean) {
        // The result flag is not read here. The button call is made for any value.
        mBinding.verifyBtn.requestSendVerifyNumber()
    }

    override fun onCodeLoginResult(result: LoginDataBean) {
        openAfterLogin(result)
    }
}
