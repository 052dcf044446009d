/*
 * Pairs a login view, which receives captcha-send success and every login result, with a presenter
 * that adds nothing beyond IBasePresenter.
 */
package com.solnerex.login.ui.login

import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.login.data.LoginDataBean

/**
 * 登录契约
 */
interface LoginContract {
    interface View : IBaseView {
        fun onCodeSendResult(result: Boolean)
        fun onCodeLoginResult(result: LoginDataBean)
    }

    interface Presenter : IBasePresenter<View>
}
