/*
 * Holds the helpers the feed, comment and publish tests share. They create server data as a given
 * account, host list fragments, tap with pacing, find views and work the share sheet and popups.
 * api is built anew on every read, and postAs signs in first, so calls made through it act as
 * whoever signed in last. tap and settle sleep in real time, and lastTap is shared by every caller
 * in the test process.
 */
package com.solnerex.dynamic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import com.lxj.xpopup.core.BasePopupView
import com.solnerex.TestSupport
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.dynamic.data.api.DynamicApi
import com.solnerex.dynamic.databinding.ItemDynamicV1Binding
import com.solnerex.dynamic.ui.adapter.DynamicListAdapter
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.lib_um.BottomSharePop
import okhttp3.FormBody
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Feed helpers: posts made by another user through the app's own client, taps, popups. */
object DynamicKit {
    /**
     * create() runs on every read; no proxy is kept in this object.
     */
    val api: DynamicApi get() = RetrofitFactory.instance.create(DynamicApi::class.java)

    /** Signs [phone] in and publishes [texts] as that user; returns the user and the new post ids (newest last). */
    fun postAs(phone: String, vararg texts: String, visible: Int = 0, images: String = ""): Pair<UserInfoBean, List<String>> {
        val user = TestSupport.login(phone)
        // Texts are published one by one in the given order, each waiting for its answer, so
        // postAs(p, "a", "b") returns the user with [tid of a, tid of b].
        return user to texts.map { api.publish(mapOf("content" to it, "visible" to visible, "images" to images, "exPlanId" to "0")).blockingFirst().data.tid }
    }

    /** Shows [f] in a plain activity. */
    fun <F : Fragment> host(f: F): F = f.also {
        // commitNow attaches the fragment at once, so its view exists when host returns.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** A feed list of [type] (tag key_dynamic_tags) for [businessId]. */
    fun list(type: Int, businessId: String = "") = host(DynamicListFragment().apply {
        arguments = Bundle().apply { putInt("key_dynamic_tags", type); putString("business_id", businessId) }
    })

    val DynamicListFragment.adapter get() = mBinding.mDynamicListRv.adapter as DynamicListAdapter
    fun DynamicListFragment.item(i: Int) = ItemDynamicV1Binding.bind(row(mBinding.mDynamicListRv, i))

    /** Posts a form to the server as the signed-in user. */
    fun form(path: String, vararg f: Pair<String, String>) {
        // Pairs are added in order; a key given twice is sent twice.
        val body = FormBody.Builder().apply { f.forEach { add(it.first, it.second) } }.build()
        // The response is closed unread and its status is not checked.
        RetrofitFactory.instance.initClient().newCall(Request.Builder().url(TestSupport.server.baseUrl() + path).post(body).build()).execute().close()
    }

    /**
     * Wall-clock time of the last tap by any caller.
     */
    private var lastTap = 0L

    /** Clicks [v] once the app's 500 ms double-tap guard (real time) has passed. */
    fun tap(v: View) {
        // Example: last tap at 1000 ms and now 1200 ms gives a 310 ms sleep; at 1600 ms it gives
        // none. 510 leaves 10 ms over the 500 ms guard.
        Thread.sleep(maxOf(0, lastTap + 510 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
        v.performClick()
        // Runs the work the click posted before the caller goes on.
        ShadowLooper.idleMainLooper()
    }

    /** Lets answers still on their way arrive (the stand-in answers within milliseconds). */
    fun settle() = repeat(10) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    /** The last view of class [c] under [root], depth first. */
    fun <T : View> find(root: View, c: Class<T>): T? = when {
        c.isInstance(root) -> c.cast(root)
        // The last match in child order wins, so a popup attached later to the decor view is found
        // before an earlier one.
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), c) }.lastOrNull()
        else -> null
    }

    /** Picks the share-sheet entry with [icon]. */
    fun share(a: Activity, icon: Int) {
        val pop = find<BottomSharePop>(a.window.decorView)!!
        val rv = find<RecyclerView>(pop)!!
        // The list is measured and laid out by hand so its rows get view holders. An icon missing
        // from pop.list gives index -1, no holder, and a NullPointerException.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        tap(rv.findViewHolderForAdapterPosition(pop.list.indexOfFirst { it.icon == icon })!!.itemView)
    }

    /** Taps [menu] (mPopReply, mPopDelete, mPopReport) in the action popup of the tapped comment or reply. */
    fun pick(menu: Int) = tap(shadowOf(getApplicationContext<Application>()).latestPopupWindow.contentView.findViewById(menu))

    /** Confirms the open confirm dialog. */
    fun confirm(a: Activity) = tap(find<BasePopupView>(a.window.decorView)!!.touchables.last())

    fun row(rv: RecyclerView, i: Int): View {
        // A 5000 px tall layout lets rows well down the list get holders; a row beyond it has
        // none, and the !! throws.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
}
