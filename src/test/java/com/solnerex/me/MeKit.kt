/*
 * Shared helpers for the personal-centre tests. tap clears the app's click-guard timestamp, clicks
 * and drains the main looper, so a test can assert right after it. views, row and next find views,
 * list rows and started screens, while mine and form reach the server directly as the signed-in
 * user.
 */
package com.solnerex.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solnerex.TestSupport
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.me.data.api.MineApi
import okhttp3.FormBody
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Personal-centre test helpers: taps past the app's double-tap guard, screens, rows, popups. */
object MeKit {
    /**
     * A new MineApi proxy on every read, built by the app's Retrofit factory.
     */
    val mine: MineApi get() = RetrofitFactory.instance.create(MineApi::class.java)
    /**
     * The static lastClickTime field of the base library's click extension, opened by reflection.
     */
    private val lastClick = Class.forName("com.solnerex.baselibrary.ext.CommonExtKtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }

    fun tap(v: View) {
        // Setting it to 0 makes the guard treat the last click as long past, so no sleep is
        // needed.
        lastClick.setLong(null, 0)
        v.performClick()
        // Runs the work the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the visible view whose text is [text] under [root]. */
    fun tap(root: View, text: String) = tap(views(root).first { it is TextView && it.text.toString() == text && it.isShown })

    /**
     * Lazy, pre-order, depth-first: the root, then each child's subtree in index order.
     */
    fun views(v: View): Sequence<View> = sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * setClass points any intent, including one taken from next(), at T.
     */
    inline fun <reified T : Activity> open(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(ApplicationProvider.getApplicationContext(), T::class.java)).setup().get()

    /** The next screen started. */
    fun next(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /** Posts a form to the server as the signed-in user, through the app's signed client. */
    fun form(path: String, vararg f: Pair<String, String>) {
        val body = FormBody.Builder().apply { f.forEach { add(it.first, it.second) } }.build()
        // The response is closed unread, so callers check the effect through other requests.
        RetrofitFactory.instance.initClient().newCall(Request.Builder().url(TestSupport.server.baseUrl() + path).post(body).build()).execute().close()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun row(rv: RecyclerView, i: Int): RecyclerView.ViewHolder {
        // A RecyclerView creates view holders only when it is laid out; measuring and laying it
        // out in a 1000 × 5000 box makes the first rows exist before the lookup.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return rv.findViewHolderForAdapterPosition(i)!!
    }
}
