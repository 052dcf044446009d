/*
 * Declares the Retrofit endpoints for the login module: SMS captcha sending, captcha and
 * third-party token login, profile update, nickname check, account deletion, agreement fetch, and
 * binding, unbinding and listing of third-party accounts. Each method returns an RxJava Observable
 * of BaseResp wrapping its payload, and Retrofit builds the implementation; LoginRepository
 * obtains it from RetrofitFactory. POST methods are form-encoded, so each @Field becomes one form
 * key, while infoUpdate sends every entry of its map as a field. codeLogin and oauthToken both
 * post to /oauth/token and differ only in grantType and in which other fields they send.
 */
package com.solnerex.login.data.api

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.login.data.AccountBindBean
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.data.LoginDataBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths begin with "/", so Retrofit resolves each one against the host root of the base URL and
 * drops any path the base URL carries.
 */
interface LoginApi {

    /**
     * 发送验证码
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("/sms/send")
    fun sendRegCaptcha(@Field("mobile") mobile: String): Observable<BaseResp<Boolean>>


    /**
     * 登录接口
     *
     * @param grantType 登录类型
     * @param mobile 手机号
     * @param captcha 验证码
     * @return LoginDataBean
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun codeLogin(
        @Field("grantType")
        grantType: String,
        @Field("mobile")
        mobile: String,
        @Field("captcha")
        captcha: String,
    ): Observable<BaseResp<LoginDataBean>>

    /**
     * 完善用户信息
     *
     * @param req 用户信息对象
     * @return Boolean
     */
    @FormUrlEncoded
    @POST("/user/info/update")
    fun infoUpdate(@FieldMap req: MutableMap<String, Any>): Observable<BaseResp<Boolean>>

    /**
     * 昵称重名检查
     *
     * @param nickname 用户名
     * @return Boolean
     */
    @FormUrlEncoded
    @POST("/user/nickname/check")
    fun checkNickname(@Field("nickname") nickname: String): Observable<BaseResp<Boolean>>


    /**
     * 注销接口
     *
     * @param captcha 验证码
     */
    @FormUrlEncoded
    @POST("/user/destroy")
    fun deleteUser(@Field("captcha") captcha: String): Observable<BaseResp<Boolean>>

    /**
     * 登录协议
     */
    @GET("/agreement/latest")
    fun agreement(): Observable<BaseResp<AgreementBean>>

    /**
     * Shares /oauth/token with codeLogin but posts grantType and code instead of mobile and
     * captcha, and returns the same LoginDataBean.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    fun oauthToken(
        @Field("grantType")
        grantType: String,
        @Field("code")
        code: String
    ): Observable<BaseResp<LoginDataBean>>


    /**
     * 解绑第三方账号
     *
     * @param grantType 账户类型
     */
    @FormUrlEncoded
    @POST("/oauth/unbind")
    fun unbind(@Field("grantType") grantType: String): Observable<BaseResp<Boolean>>


    /**
     * 绑定手机号
     *
     * @param mobile 手机号
     * @param captcha 验证码
     */
    @FormUrlEncoded
    @POST("/oauth/bind")
    fun bindPhone(
        @Field("outSiteAccessToken") outSiteAccessToken: String,
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String
    ): Observable<BaseResp<LoginDataBean>>

    /**
     * 获取当前用户绑定情况
     */
    @GET("/oauth/bind/accounts")
    fun accounts(): Observable<BaseResp<List<AccountBindBean>>>

}
