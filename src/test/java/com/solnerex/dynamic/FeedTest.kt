/*
 * Covers the feed: the tab fragment with its city picker, the jump to the follow tab after a new
 * post, the rebuild on LoginRefresh, paging and empty states of the lists, each row's actions,
 * deleting one's own posts, and the route table. Server data is always created through DynamicKit
 * before the fragment under test loads, usually by one account and then viewed by another. Lists
 * are identified by the key_dynamic_tags argument: 0 recommends, 1 follows, 4 is one user's posts
 * and 5 is the city list.
 */
package com.solnerex.dynamic

import android.content.ClipboardManager
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.widget.CityPick.CityDao
import com.solnerex.baselibrary.widget.WheelRecyclerView
import com.solnerex.dynamic.DynamicKit.api
import com.solnerex.dynamic.DynamicKit.adapter
import com.solnerex.dynamic.DynamicKit.confirm
import com.solnerex.dynamic.DynamicKit.host
import com.solnerex.dynamic.DynamicKit.item
import com.solnerex.dynamic.DynamicKit.list
import com.solnerex.dynamic.DynamicKit.postAs
import com.solnerex.dynamic.DynamicKit.settle
import com.solnerex.dynamic.DynamicKit.share
import com.solnerex.dynamic.DynamicKit.tap
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity
import com.solnerex.dynamic.ui.activity.report.ReportActivity
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicActivity
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import com.solnerex.dynamic.ui.fragment.type.TypeFragment
import com.solnerex.lib_db.AppDatabase
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FeedTest {
    private val app get() = getApplicationContext<android.app.Application>()

    @Test
    fun tabsCityPickerNewPostAndLoginRefresh() {
        val cities = CityDao(app)
        // A city sharing a parent with 87 but different from it, so choosing it in the picker is a
        // real change.
        val city = cities.queryCity().first { it.parentid == cities.queryProvinceId(87) && it.id != 87 }
        TestSupport.login("13850000001")
        // The author's city is set before publishing, so the post belongs to that city's list.
        DynamicKit.form("user/info/update", "cityId" to "${city.id}")
        api.publish(mapOf("content" to "同城帖子", "visible" to 0, "exPlanId" to "0")).blockingFirst()
        // The viewing account is both signed in and stored in the local user table before the tab
        // fragment is created.
        AppDatabase.getInstance(app).userDao().insertUser(TestSupport.login("13850000002"))
        val f = host(TypeFragment())
        val tabs = f.mBinding.mDynamicTab
        // The first tab shows the name for 87 before anything is picked; the fragment opens on tab
        // 1.
        assertEquals(listOf(cities.queryCityName(87), "推荐", "关注"), (0..2).map { tabs.getTabAt(it)!!.text })
        assertEquals(1, f.mBinding.mDynamicVp.viewPager.currentItem)

        tabs.getTabAt(0)!!.select()
        // These waits' results are not asserted; they only give the pages time to appear.
        idleUntil { f.childFragmentManager.fragments.size > 1 }
        val cityPage = f.childFragmentManager.fragments.filterIsInstance<DynamicListFragment>().first { it.requireArguments().getInt("key_dynamic_tags") == 5 }
        idleUntil { cityPage.adapter.itemCount > 0 }
        settle() // the saved city's list (and the recommendations it runs on into) has arrived
        // Selecting the city tab while it is already selected opens the picker popup instead of
        // switching pages.
        tabs.getTabAt(0)!!.select()
        val picker = shadowOf(app).latestPopupWindow.contentView
        picker.findViewById<WheelRecyclerView>(com.solnerex.baselibrary.R.id.wheel_city).run { setSelect(data.indexOf(city.areaname)) }
        tap(picker.findViewById(com.solnerex.baselibrary.R.id.tvOk))
        assertEquals(city.areaname, tabs.getTabAt(0)!!.text)
        // The choice is kept in the local user table as well as shown on the tab.
        assertEquals(city.id, AppDatabase.getInstance(app).userDao().getUserDynamicCityId())
        assertTrue(idleUntil { cityPage.adapter.dataList.firstOrNull()?.content == "同城帖子" })

        val old = f.childFragmentManager.fragments.toList()
        EventBus.getDefault().post(LoginRefresh())
        // LoginRefresh replaces every child page, so the wait lasts until none of the old ones
        // remain.
        idleUntil { f.childFragmentManager.fragments.none { it in old } }
        tabs.getTabAt(0)!!.select()
        // Selecting the city tab again gives one of the new pages a view.
        assertTrue(idleUntil { f.childFragmentManager.fragments.any { it !in old && it.view != null } })

        tap(f.mBinding.addDynamicTv)
        // The add button starts the editor for a result; the post is published here directly, and
        // RESULT_OK is then delivered as if the editor had done it.
        val started = shadowOf(f.requireActivity()).nextStartedActivityForResult
        assertEquals(EditDynamicActivity::class.java.name, started.intent.component!!.className)
        api.publish(mapOf("content" to "我的新帖", "visible" to 0, "exPlanId" to "0")).blockingFirst()
        shadowOf(f.requireActivity()).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(idleUntil { f.mBinding.mDynamicVp.viewPager.currentItem == 2 })
        // last picks the follow page added most recently, the one built after the refresh.
        val followPage = f.childFragmentManager.fragments.filterIsInstance<DynamicListFragment>().last { it.requireArguments().getInt("key_dynamic_tags") == 1 }
        assertTrue(idleUntil { followPage.adapter.dataList.firstOrNull()?.content == "我的新帖" })
    }

    @Test
    fun listPagesByLastIdWithBannerAndEmptyState() {
        // Texts "第0条" to "第11条"; the newest is listed first, so index 0 holds "第11条".
        postAs("13850000011", *Array(12) { "第${it}条" })
        // login returns the same account postAs just used, and its uid picks that user's own list.
        val own = list(4, TestSupport.login("13850000011").uid)
        assertTrue(idleUntil { own.adapter.itemCount == 10 })
        assertEquals("第11条", own.adapter.dataList[0].content)
        own.onLoadMore(own.mRefresh)
        // A page holds 10, so one load more adds the last 2 and leaves nothing further.
        assertTrue(idleUntil { own.adapter.itemCount == 12 && !own.hasNext })
        // Refreshing goes back to the first page only.
        own.refresh()
        assertTrue(idleUntil { own.adapter.itemCount == 10 })

        val recommend = list(0)
        assertTrue(idleUntil { recommend.mBinding.dynamicBanner.realCount == 1 && recommend.adapter.itemCount > 0 })
        assertEquals("第11条", recommend.adapter.dataList[0].content)

        TestSupport.login("13850000012")
        val follow = list(1)
        // A new account follows nobody, so the follow list ends empty with no further page.
        assertTrue(idleUntil { !follow.hasNext })
        assertEquals(0, follow.adapter.itemCount)
    }

    @Test
    fun rowLikeFollowShareReportAndOpen() {
        val (author, tids) = postAs("13850000021", "可以点赞的帖子")
        TestSupport.login("13850000022")
        val f = list(0)
        idleUntil { f.adapter.itemCount > 0 }
        tap(f.item(0).mItemLikeBtn)
        assertTrue(idleUntil { f.adapter.dataList[0].liked && f.item(0).mItemDynamicLikeTv.text == "1" })
        assertTrue(api.getDynamicInfo(tids[0]).blockingFirst().data.liked)
        // A second tap undoes the like.
        tap(f.item(0).mItemLikeBtn)
        assertTrue(idleUntil { !f.adapter.dataList[0].liked })

        tap(f.item(0).mItemDynamicFocusTv)
        assertTrue(idleUntil { f.adapter.dataList[0].user.followed })
        // Following the author makes the post appear in the follow list as well.
        val feed = list(1)
        assertTrue(idleUntil { feed.adapter.dataList.any { it.tid == tids[0] } })
        tap(f.item(0).mItemDynamicFocusTv)
        // Unfollowing asks for confirmation first; following did not.
        confirm(f.requireActivity())
        assertTrue(idleUntil { !f.adapter.dataList[0].user.followed })

        val a = f.requireActivity()
        tap(f.item(0).mItemDynamicMoreIv)
        share(a, com.solnerex.lib_um.R.drawable.ic_share_wechat)
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared)
        // The shared link is the share URL followed by the post id.
        assertEquals(BaseConstant.SHARE_DYNAMIC_URL + tids[0], (ShareAction.lastMedia as UMWeb).url)
        tap(f.item(0).mItemDynamicMoreIv)
        share(a, R.drawable.ic_share_copylink)
        assertEquals(BaseConstant.SHARE_DYNAMIC_URL + tids[0], a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        tap(f.item(0).mItemDynamicMoreIv)
        share(a, R.drawable.ic_share_report)
        shadowOf(app).nextStartedActivity.run {
            assertEquals(ReportActivity::class.java.name, component!!.className)
            assertEquals(tids[0] to 1, getStringExtra("dynamic_id") to getIntExtra("report_type", -1))
        }
        tap(f.item(0).mItemPostBtn)
        // The comment button opens the detail with this post's id; the avatar opens the author's
        // page with their uid.
        assertEquals(tids[0], shadowOf(a).nextStartedActivity.getStringExtra("dynamic_id"))
        tap(f.item(0).mItemDynamicHeadIv)
        assertEquals(author.uid, shadowOf(a).nextStartedActivity.getStringExtra("key_user_id"))
    }

    @Test
    fun ownPostIsDeletedFromTheList() {
        val (me, tids) = postAs("13850000031", "要删除的帖子", "也要删除")
        // The author's own list, so each row's sheet offers delete.
        val f = list(4, me.uid)
        idleUntil { f.adapter.itemCount == 2 }
        // the first post, then the last
        for (left in 1 downTo 0) {
            tap(f.item(0).mItemDynamicMoreIv)
            share(f.requireActivity(), R.drawable.ic_share_delete)
            confirm(f.requireActivity())
            assertTrue(idleUntil { f.adapter.itemCount == left })
        }
        assertEquals(404, api.getDynamicInfo(tids[0]).blockingFirst().code)
    }

    @Test
    fun dynamicRoutesReachTheirClasses() {
        // Each path under /dynamicCenter/ must start the class it is paired with; navigation() is
        // given no context, so the start is read from the application's shadow.
        mapOf("comment" to CommentActivity::class, "selfList" to UserDynamicActivity::class, "edit" to EditDynamicActivity::class,
            "userDetail" to UserDetailActivity::class, "report" to ReportActivity::class).forEach { (path, c) ->
            ARouter.getInstance().build("/dynamicCenter/$path").navigation()
            assertEquals(c.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // This route returns a fragment instance instead of starting an activity.
        assertTrue(ARouter.getInstance().build("/dynamicCenter/listFragment").navigation() is DynamicListFragment)
    }
}
