/*
 * Issues account-deletion requests for the delete-user screen. Each method passes a LoginService
 * observable to excute with a subscriber that forwards the Boolean to the attached view and is
 * bound to mLifecycleProvider. sendCode checks the network first; deleteUser does not.
 */
package com.solnerex.login.ui.deleteUser

import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.login.service.LoginService
import javax.inject.Inject

class DeleteUserPresenter @Inject constructor() : BasePresenter<DeleteUserContract.View>(), DeleteUserContract.Presenter {

    @Inject
    lateinit var loginService: LoginService

    fun deleteUser(code:String) {
        excute(loginService.deleteUser(code), object : BaseSubscriber<Boolean>(getView()) {
            override fun onNext(t: Boolean) {
                getView().onUserDeleteResult(t)
            }
        }, mLifecycleProvider)
    }
    /**
     * If checkNetWork returns false, no request is made and the view gets no callback.
     */
    fun sendCode(phone: String) {
        if (checkNetWork()) {
            excute(loginService.sendRegCaptcha(phone), object : BaseSubscriber<Boolean>(getView()) {
                override fun onNext(t: Boolean) {
                    getView().onCodeSendResult(t)
                }
            }, mLifecycleProvider)
        }
    }
}
