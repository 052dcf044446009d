package com.solnerex.login.ui.login

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.service.LoginService
import javax.inject.Inject

/**
 * Each request runs only when checkNetWork() returns true. Otherwise nothing is sent and the view
 * gets no callback.
 */
class LoginPresenter @Inject constructor() : BasePresenter<LoginContract.View>(), LoginContract.Presenter {

    @Inject
    lateinit var loginService: LoginService

    fun sendCode(phone: String) {
        if (checkNetWork()) {
            excute(loginService.sendRegCaptcha(phone), object : BaseSubscriber<Boolean>(view) {
                override fun onNext(t: Boolean) { // 是否成功
                    view.onCodeSendResult(t)
                }
            }, mLifecycleProvider)
        }
    }

    fun codeLogin(phone: String, code: String) {
        if (checkNetWork()) {
            excute(loginService.codeLogin(phone, code), object : BaseSubscriber<LoginDataBean>(view) {
                override fun onNext(t: LoginDataBean) {
                    // The token is saved before the view is notified, so the view already finds
                    // the new token in MMKV.
                    saveToken(t)
                    view.onCodeLoginResult(t)
                }
            }, mLifecycleProvider)
        }
    }

    /**
     * oauthToken and bindPhone share codeLogin's success path: save tokens, then
     * onCodeLoginResult.
     */
    fun oauthToken(grantType: String, code: String) {
        if (checkNetWork()) {
            excute(loginService.oauthToken(grantType, code), object : BaseSubscriber<LoginDataBean>(view) {
                override fun onNext(t: LoginDataBean) {
                    saveToken(t)
                    view.onCodeLoginResult(t)
                }
            }, mLifecycleProvider)
        }
    }

    fun bindPhone(outSiteAccessToken: String, phone: String, code: String) {
        if (checkNetWork()) {
            excute(
                loginService.bindPhone(outSiteAccessToken, phone, code),
                object : BaseSubscriber<LoginDataBean>(view) {
                    override fun onNext(t: LoginDataBean) {
                        saveToken(t)
                        view.onCodeLoginResult(t)
                    }
                },
                mLifecycleProvider
            )
        }
    }
}
