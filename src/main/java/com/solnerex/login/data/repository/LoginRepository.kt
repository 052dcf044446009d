/*
 * Wraps each LoginApi call in a method of the same name, giving the login module one injectable
 * entry point to the network. Each method creates a LoginApi proxy from RetrofitFactory's shared
 * instance at call time. It returns that proxy's Observable unchanged, so subscription, threading
 * and error handling are left to callers. Only two methods add work of their own: codeLogin fixes
 * grantType to "mobile", and infoUpdate turns an InfoUpdateReq into a field map.
 */
package com.solnerex.login.data.repository

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.util.EntityUtils
import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.data.InfoUpdateReq
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.data.api.LoginApi

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class LoginRepository @Inject constructor(){

    fun sendRegCaptcha(mobile: String): Observable<BaseResp<Boolean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).sendRegCaptcha(mobile)

    /**
     * The grant type is fixed to "mobile", so this always takes the captcha flow; third-party
     * codes go through oauthToken instead.
     */
    fun codeLogin(mobile: String, captcha: String): Observable<BaseResp<LoginDataBean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).codeLogin("mobile", mobile, captcha)

    fun infoUpdate(req: InfoUpdateReq): Observable<BaseResp<Boolean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java)
            .infoUpdate(EntityUtils.getEntityMapWithOutNull(req).toMutableMap())

    fun checkNickname(nickname: String): Observable<BaseResp<Boolean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).checkNickname(nickname)

    fun deleteUser(captcha: String): Observable<BaseResp<Boolean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).deleteUser(captcha)

    fun agreement(): Observable<BaseResp<AgreementBean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).agreement()

    fun oauthToken(grantType: String, code: String): Observable<BaseResp<LoginDataBean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).oauthToken(grantType,code)

    fun unbind(grantType: String): Observable<BaseResp<Boolean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).unbind(grantType)

    /**
     * outSiteAccessToken, mobile and captcha pass straight through to /oauth/bind, which answers
     * with a LoginDataBean like the login calls.
     */
    fun bindPhone(outSiteAccessToken: String, mobile: String, captcha: String): Observable<BaseResp<LoginDataBean>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).bindPhone(outSiteAccessToken, mobile, captcha)

    /**
     * Returns one AccountBindBean per account type, each with its bind flag.
     */
    fun accounts(): Observable<BaseResp<List<AccountBindBean>>> =
        RetrofitFactory.getInstance().create(LoginApi::class.java).accounts()

}
