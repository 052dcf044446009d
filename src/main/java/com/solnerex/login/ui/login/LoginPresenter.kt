package com.solnerex.login.ui.login

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import com.solnerex.baselibrary.util.Internals
import com.solnerex.lib_db.AppDatabase
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.service.LoginService
import com.solnerex.login.ui.bindPhone.BindPhoneActivity
import com.solnerex.login.ui.info.InfoActivity
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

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

/**
 * Overwrites token, refresh_token and isNew in the default MMKV on every login that returns a user;
 * an unbound third-party account (no user) stores nothing.
 */
internal fun saveToken(t: LoginDataBean) {
    if (t.user == null) return
    val kv = MMKV.defaultMMKV()
    kv.encode("token", t.accessToken)
    kv.encode("refresh_token", t.refreshToken)
    kv.encode("isNew", t.isNew)
}

/**
 * What a login result opens. A result without a user (a third-party account with no phone) opens
 * BindPhoneActivity with the returned access token under the extra key its initView reads.
 * Otherwise LoginRefresh is posted, the user is written to MMKV and the database for new and
 * existing users alike, and new users complete their profile in InfoActivity before the main route.
 */
internal fun Activity.openAfterLogin(result: LoginDataBean) {
    val user = result.user
    if (user == null) {
        Internals.internalStartActivity(this, BindPhoneActivity::class.java, arrayOf("business_content" to result.accessToken))
        return
    }
    EventBus.getDefault().post(LoginRefresh())
    val kv = MMKV.defaultMMKV()
    kv.encode("mmkv_user_info", user)
    kv.encode("user_phone", user.mobile)
    AppDatabase.getInstance(this).userDao().insertUser(user)
    if (result.isNew) {
        startActivity(Intent(this, InfoActivity::class.java))
    } else {
        ARouter.getInstance().build("/app/main").navigation()
    }
}
