/*
 * Runs the account screen's requests. Each method returns without sending anything when
 * checkNetWork() fails. Otherwise it subscribes to a LoginService Observable through a
 * BaseSubscriber tied to the view and to mLifecycleProvider, and passes the result to a view
 * callback.
 */
package com.solnerex.login.ui.account

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.service.LoginService
import javax.inject.Inject

class AccountPresenter @Inject constructor(): BasePresenter<AccountContract.View>(), AccountContract.Presenter {

    @Inject
    lateinit var loginService: LoginService

    fun accounts(){
        if (checkNetWork()) {
            val observable = loginService.accounts()
            observable.excute(object : BaseSubscriber<List<AccountBindBean>>(view) {

                override fun onNext(t: List<AccountBindBean>) {
                    view.onAccountsResult(t)
                }

            }, mLifecycleProvider)
        }
    }

    fun oauthToken(grantType:String,code:String){
        if (checkNetWork()) {
            val observable = loginService.oauthToken(grantType, code)
            observable.excute(object : BaseSubscriber<LoginDataBean>(view) {

                override fun onNext(t: LoginDataBean) {
                    // The LoginDataBean is not read; a successful token exchange is reported to
                    // the view as a completed bind with true.
                    view.onBindOrCancelResult(true)
                }

            }, mLifecycleProvider)
        }
    }

    fun unbind(grantType: String){
        if (checkNetWork()) {
            val observable = loginService.unbind(grantType)
            observable.excute(object : BaseSubscriber<Boolean>(view) {

                override fun onNext(t: Boolean) {
                    // Passes the server's Boolean to the view unchanged.
                    view.onBindOrCancelResult(t)
                }

            }, mLifecycleProvider)
        }
    }
}
