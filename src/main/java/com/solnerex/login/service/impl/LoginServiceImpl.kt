/*
 * Implements LoginService by forwarding each call with its arguments unchanged to the matching
 * LoginRepository method and adapting the Observable that comes back. Dagger builds it through the
 * empty injectable constructor and then sets repository by field injection. Every method therefore
 * depends on the instance having come from Dagger rather than from a direct constructor call.
 */
package com.solnerex.login.service.impl

import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.convertBoolean
import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.data.InfoUpdateReq
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.data.repository.LoginRepository
import com.solnerex.login.service.LoginService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class LoginServiceImpl @Inject constructor(): LoginService {

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: LoginRepository

    override fun sendRegCaptcha(mobile: String): Observable<Boolean> {
        // Every Boolean result goes through convertBoolean. Data results, such as LoginDataBean,
        // AgreementBean or the account list, go through convert.
        return repository.sendRegCaptcha(mobile).convertBoolean()
    }

    override fun codeLogin(mobile: String, captcha: String): Observable<LoginDataBean> {
        return repository.codeLogin(mobile,captcha).convert()
    }

    override fun infoUpdate(req:InfoUpdateReq): Observable<Boolean> {
        return repository.infoUpdate(req).convertBoolean()
    }
    override fun checkNickname(nickname: String): Observable<Boolean> {
        return repository.checkNickname(nickname).convertBoolean()
    }

    override fun deleteUser(captcha: String): Observable<Boolean> {
        return repository.deleteUser(captcha).convertBoolean()
    }

    override fun agreement(): Observable<AgreementBean> {
        return repository.agreement().convert()
    }

    override fun oauthToken(grantType: String,code:String): Observable<LoginDataBean> {
        return repository.oauthToken(grantType, code).convert()
    }

    override fun unbind(grantType: String): Observable<Boolean> {
        return repository.unbind(grantType).convertBoolean()
    }

    override fun bindPhone(outSiteAccessToken: String, mobile: String, captcha: String): Observable<LoginDataBean> {
        return repository.bindPhone(outSiteAccessToken, mobile, captcha).convert()
    }

    override fun accounts(): Observable<List<AccountBindBean>> {
        // Returns the full list of accounts; AccountActivity removes the "apple" entries itself.
        return repository.accounts().convert()
    }
}
