/*
 * Lists the login feature's server operations as RxJava Observables for presenters to subscribe
 * to. Actions with no data payload emit Boolean, while login, token and phone-binding calls emit
 * LoginDataBean.
 */
package com.solnerex.login.service

import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.data.InfoUpdateReq
import com.solnerex.login.data.LoginDataBean
import io.reactivex.rxjava3.core.Observable

interface LoginService {


    fun sendRegCaptcha(mobile:String): Observable<Boolean>

    fun codeLogin(mobile:String,captcha:String): Observable<LoginDataBean>

    fun infoUpdate(req: InfoUpdateReq): Observable<Boolean>

    fun checkNickname(nickname:String): Observable<Boolean>

    fun deleteUser(access:String): Observable<Boolean>

    fun agreement(): Observable<AgreementBean>

    /**
     * In AccountActivity, grantType is "qq" or "weixin", and code is the token or code that the
     * provider returned.
     */
    fun oauthToken(grantType:String,code:String): Observable<LoginDataBean>

    fun unbind(grantType: String): Observable<Boolean>

    fun bindPhone(outSiteAccessToken: String,mobile:String,captcha: String): Observable<LoginDataBean>

    fun accounts(): Observable<List<AccountBindBean>>

}
