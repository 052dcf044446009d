/*
 * Builds one shared Retrofit over an OkHttp client and hands out API service implementations from
 * it. Each call passes the interceptors in the order they are added: token refresh first, then
 * header logging, then the interceptor that adds device, signature and token headers. The refresh
 * interceptor reads each response body as a BaseResp. When an HTTP 200 carries code 1001, it calls
 * UserApi.refreshToken synchronously through this same factory, saves the new tokens and repeats
 * the request. Tokens pass between these steps only through the MMKV keys "token" and
 * "refresh_token".
 */
package com.solnerex.baselibrary.data.net

import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.ext.get32UUID
import com.solnerex.baselibrary.ext.getAppMetaData
import com.solnerex.baselibrary.ext.packageVersionName
import com.solnerex.baselibrary.util.MD5Utils
import com.solnerex.baselibrary.utils.AppDateMgr
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * retrofit 初始化
 */
class RetrofitFactory private constructor() {

    /**
     * The constructor is private, so instance is the only way to get a factory; the synchronized
     * lazy builds it once, on first access from any thread.
     */
    companion object {
        //挂载类的最外层并且使用lazy方式实现单例模式
        val instance: RetrofitFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitFactory()
        }

        /**
         * The property getter for instance already compiles to getInstance(), so this function
         * needs another JVM name to avoid a clashing signature.
         */
        @JvmName("obtain")
        fun getInstance(): RetrofitFactory = instance
    }

    /**
     *  拦截器，携带token
     */
    private val interceptor = Interceptor {
        // A new nonce and millisecond timestamp are made for every request, so the AppSign value
        // changes on each call.
        val uuid = get32UUID()
        val timestamp = System.currentTimeMillis().toString()
        // The signature is the MD5 of the secret, timestamp and nonce joined in that order; the
        // same timestamp and nonce also go out as the AppTimestamp and AppNonce headers below.
        val sign = MD5Utils.getMD5String(BaseConstant.APP_SIGN_SECRET + timestamp + uuid)

        val request = it.request()
            .newBuilder()
            .addHeader(
                "DeviceId",
                Build.DEVICE + "/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT
            )
            .addHeader("AppTimezone", AppDateMgr.getPhoneTimeZone().id)
            .addHeader("DevicePlatform", "Android")
            .addHeader("DeviceModel", Build.DEVICE.toString())
            .addHeader("SystemVersion", Build.VERSION.SDK_INT.toString())
            .addHeader("AppVersion", packageVersionName(BaseApplication.instance))
            .addHeader("AppLocale", Locale.getDefault().toString())
            .addHeader("AppTimestamp", timestamp)
            .addHeader("AppNonce", uuid ?: "")
            .addHeader("AppSign", sign)
            .addHeader(
                "channel",
                BaseApplication.instance.getAppMetaData("UMENG_CHANNEL")
            )
            .addHeader("Token", MMKV.defaultMMKV().decodeString("token") ?: "")

        // Token is read from MMKV on each pass, so a token stored by the refresh interceptor is
        // used by any request that runs after it.
        it.proceed(request.build())
    }

    /**
     *  初始化 Retrofit
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(BaseConstant.SERVER_ADDRESS)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(initClient()) //okhttp
        .build()

    /**
     * 初始化 client
     *  刷新token
     */
    fun initClient(): OkHttpClient {
        Log.e("okhttpInit", "okhttpInit")
        // OkHttp runs application interceptors in the order they are added, so the refresh
        // interceptor sees the response only after the other two have handled the request.
        return OkHttpClient.Builder()
            // 自定义拦截器刷新token
            .addInterceptor(refreshTokenInterceptor())
            // 日志拦截器
            .addInterceptor(initLogInterceptor())
            // token拦截器
            .addInterceptor(interceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 自定义拦截器，刷新token
     * 1. 拿到最原始的response
     * 2. 拿到url，判断url是否以"oauth/token"结尾
     * 3. 判断是否为Token过期状态码，是-->  同步刷新接口获取最新的token
     * 4. 刷新持久化存储
     */
    private fun refreshTokenInterceptor(): Interceptor = Interceptor { chain ->
        //拿到原始数据
        val request = chain.request()
        var response = chain.proceed(request)
        val body = response.body
        val url = request.url.toString()
        // Responses from URLs ending in oauth/token are returned as they are, so their body is
        // never checked for code 1001.
        if (url.endsWith("oauth/token")) {
            return@Interceptor response
        } else {

            val content = body?.let {
                val source = it.source() // 获取body的数据源
                // This buffers the whole body in memory before it is read, and it does so for
                // every response that is not excluded above.
                source.request(Long.MAX_VALUE) //缓冲整个body
                val buffer = source.buffer()  //拿到缓存response
                val charset = Charset.forName("UTF-8")

                // Reading from a clone leaves the original buffer unread, so the caller can still
                // consume the response body.
                val cloned = buffer.clone()
                cloned.readString(charset)
            }

            //解析成baseResp
            val baseResp = content?.let {
                //baseResp解析
                GsonUtils.fromJson(it, BaseResp::class.java)
            }
            //判断token是否已经过期，过期状态码为1001
            if (response.code == 200 && baseResp != null && baseResp.code == 1001) {
                //已经失效------>刷新token
                //同步请求方式 executor以同步请求方式 --->从retrofit中取实例
                val userApi = instance.create(UserApi::class.java)
                // The refresh call goes through the same singleton client, so it carries the same
                // signed headers and also passes through this interceptor.
                val refreshTokenCall = userApi.refreshToken(
                    "refreshToken",
                    // 用mmkv 取refresh
                    MMKV.defaultMMKV().decodeString("refresh_token") ?: ""
                )
                // executor以同步请求方式
                val refreshTokenResp = refreshTokenCall.execute().body()
                // Only code 100 with a non-null body counts as a successful refresh; in every
                // other case the first response is returned unchanged.
                if (refreshTokenResp != null && refreshTokenResp.code == 100) {
                    //刷新成功拿到新token
                    //1、取出新token
                    val newRequest =
                        chain.request().newBuilder().addHeader(
                            "Token",
                            refreshTokenResp.data.accessToken
                        ).build()
                    //2、存储持久化
                    MMKV.defaultMMKV().encode("token", refreshTokenResp.data.accessToken)
                    // Both tokens are saved before the retry, so the header interceptor picks up
                    // the new token when the request is repeated.
                    MMKV.defaultMMKV().encode("refresh_token", refreshTokenResp.data.refreshToken)

                    // The repeated request replaces the expired-token response, and no further
                    // refresh check is made on the new result.
                    response = chain.proceed(newRequest) //重新执行request
                }

            }
            //自定义刷新接口，失败，则返回原始
            return@Interceptor response
        }

    }


    /**
     * 日志打印
     */
    private fun initLogInterceptor(): HttpLoggingInterceptor {
        // At HEADERS level the log shows request and response headers but no bodies, and the Token
        // value is masked.
        return HttpLoggingInterceptor().apply {
            // BODY ， 参数打印最详细，  BASIC 简洁
            level = HttpLoggingInterceptor.Level.HEADERS
            // 日志中不输出token
            redactHeader("Token")
        }
    }

    /**
     * 返回 retrofit.create(service)
     */
    fun <T> create(service: Class<T>): T {
        // Every service shares this single Retrofit instance, including its base URL, Gson
        // converter, RxJava3 adapter and interceptors.
        return retrofit.create(service)
    }

}
