/*
 * Helpers shared by the Robolectric tests. Touching TestSupport starts the ApiServer once, so
 * every later request in the run goes to it. idleUntil steps the main looper while answers come
 * back on io threads. login runs the SMS sign-in against that server and writes the MMKV keys the
 * app reads for its tokens and user. Tests call login before opening any screen or API that needs
 * a signed-in user.
 */
package com.solnerex

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.stub.server.ApiServer
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Shared test helpers: the backend stand-in, waiting for answers from io threads, a logged-in user. */
object TestSupport {
    /** The backend stand-in, started with this object (before the app's first request) on a free port; it points BaseConstant.SERVER_ADDRESS at itself. */
    val server: ApiServer = ApiServer.start()

    /** Runs the main looper until [done] holds, for at most 5 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        // Polls in 50 ms looper steps with 20 ms sleeps in between, giving io threads time to post
        // their results. After 5 s it returns the final check instead of throwing, so the caller's
        // assertion decides the outcome.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Signs [phone] in with an SMS code through the app's own signed client and stores tokens and user as login does. */
    fun login(phone: String = "13800000001", nickname: String = "用户$phone"): UserInfoBean {
        // Uses the app's own configured client so the requests carry its signing; NetTest shows
        // that an unsigned request gets code 403 in the JSON body.
        val client = RetrofitFactory.instance.initClient()
        fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            val text = client.newCall(Request.Builder().url(server.baseUrl() + path).post(body).build()).execute().body!!.string()
            return Gson().fromJson(text, JsonObject::class.java)
        }
        // sms/send must run first so the server holds a code for this phone, which smsCode then
        // reads back.
        post("sms/send", "mobile" to phone)
        val data = post("oauth/token", "grantType" to "mobile", "mobile" to phone, "captcha" to server.smsCode(phone))
            .getAsJsonObject("data")
        val kv = MMKV.defaultMMKV()
        // The access and refresh tokens are stored under the keys the app's request client reads.
        kv.encode("token", data["accessToken"].asString)
        kv.encode("refresh_token", data["refreshToken"].asString)
        // Runs after the tokens are stored, so the update goes out as the new user. The nickname
        // is also set on the local copy so the stored user matches the server.
        post("user/info/update", "nickname" to nickname)
        val user = Gson().fromJson(data.getAsJsonObject("user"), UserInfoBean::class.java).apply { this.nickname = nickname }
        kv.encode("mmkv_user_info", user)
        kv.encode("user_phone", phone)
        return user
    }
}
