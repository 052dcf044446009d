/*
 * Checks RetrofitFactory's request pipeline end to end against TestSupport's server. It covers
 * three cases: signed requests carrying the stored token, a single refresh of an expired token,
 * and server error codes turned into ApiException. Each test signs in a different phone so
 * server-side state does not overlap.
 */
package com.solnerex.baselibrary

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.TestSupport
import com.solnerex.TestSupport.server
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.exception.ApiException
import com.solnerex.baselibrary.exception.FactoryException
import com.solnerex.baselibrary.ext.convert
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NetTest {
    /**
     * This is a getter, so every use builds the service from the factory's current instance.
     */
    private val api get() = RetrofitFactory.getInstance().create(UserApi::class.java)

    @Test
    fun requestsAreSignedAndCarryTheStoredToken() {
        TestSupport.login("13800000011")
        assertTrue(api.getExerciseData().convert().blockingFirst() != null)
        // A bare OkHttpClient without the app's signing, used to show that the server rejects such
        // a request.
        val unsigned = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "exercise/data/summary").build())
            .execute().body!!.string()
        assertTrue(unsigned, unsigned.contains("\"code\":403"))
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndStored() {
        TestSupport.login("13800000012")
        val old = MMKV.defaultMMKV().decodeString("token")!!
        // Marks the token expired on the server. The next call must refresh it before it can
        // return code 100, and the refreshed token must replace the old one in MMKV.
        server.expireToken(old)
        assertEquals(100, api.getExerciseData().blockingFirst().code)
        assertNotEquals(old, MMKV.defaultMMKV().decodeString("token"))
    }

    @Test
    fun serverErrorCodesBecomeApiExceptionsWithTheServerMessage() {
        // A token the server never issued, so the call fails and the error comes out through
        // convert.
        MMKV.defaultMMKV().encode("token", "unknown")
        val error = api.getExerciseData().convert().map { it as Any }
            .onErrorReturn { FactoryException.analysisExcetpion(it) }.blockingFirst() as ApiException
        assertEquals(601, error.code)
        assertTrue(error.displayMessage.isNotEmpty())
    }
}
