/*
 * Robolectric tests of the personal-centre lists: achievements, the daily calorie ranking,
 * followers, visitors, plus feedback. Each test signs in through TestSupport, builds server data
 * with UserApi or with record, which posts a training record through MeKit.form, then opens a
 * screen with open and clicks with tap. Several users are made by signing in as each in turn, and
 * the last login decides whose screen opens.
 */
package com.solnerex.me

import android.content.Intent
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.login.ui.login.LoginActivity
import com.solnerex.me.MeKit.form
import com.solnerex.me.MeKit.next
import com.solnerex.me.MeKit.open
import com.solnerex.me.MeKit.row
import com.solnerex.me.MeKit.tap
import com.solnerex.me.MeKit.toast
import com.solnerex.me.MeKit.views
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.ui.activity.achievement.AchievementActivity
import com.solnerex.me.ui.activity.feedback.FeedBackActivity
import com.solnerex.me.ui.activity.followList.FollowListActivity
import com.solnerex.me.ui.activity.myVisit.MyVisitActivity
import com.solnerex.me.ui.activity.rank.RankActivity
import com.solnerex.me.ui.adapter.FollowListAdapter
import com.solnerex.me.ui.adapter.RankAdapter
import com.solnerex.me.ui.pop.AchievementDetailPop
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class MeListsTest {
    /**
     * A fresh UserApi that acts for whoever is signed in at the call.
     */
    private val users get() = RetrofitFactory.instance.create(UserApi::class.java)
    /**
     * Posts one training record for the signed-in user: duration 600, 5 pulls and cal calories, at
     * 12:00 on date, which defaults to today.
     */
    private fun record(cal: Int, date: String = DateUtils.getNow("yyyy-MM-dd")!!) =
        form("exercise/data/record", "duration" to "600", "pullTimes" to "5", "calories" to "$cal", "exPlanId" to "0", "date" to date, "time" to "12:00")
    /**
     * The detail pop is looked up in the window's view tree, so null means none is showing.
     */
    private fun pop(a: AchievementActivity) = views(a.window.decorView).filterIsInstance<AchievementDetailPop>().firstOrNull()
    private fun text(a: AchievementActivity, id: Int) = pop(a)!!.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun achievementsShowOwnMedalsWithDetailAndAnotherUsersPassedIn() {
        TestSupport.login("13800000121")
        record(10)
        val a = open<AchievementActivity>()
        // One record earns one of four medals.
        assertTrue(idleUntil { a.mBinding.countTv.text == "已获得 1/4" })
        assertEquals("我的成就", a.mBinding.mNameTv.text)
        tap(row(a.mBinding.achievementRv, 0).itemView)
        assertEquals("初次训练", text(a, R.id.nameTv))
        // Row 0 is the earned medal, and its detail shows today's date as completion.
        assertTrue(text(a, R.id.infoTv).startsWith("完成于 " + DateUtils.getNow("yyyy-MM-dd")))
        pop(a)!!.dismiss()
        tap(row(a.mBinding.achievementRv, 2).itemView)
        // Row 2 is not earned, and its progress counts the 5 pulls recorded out of 100.
        assertEquals("当前进度 5/100", text(a, R.id.infoTv))

        val his = listOf(MedalListBean(true, title = "坚持一周"), MedalListBean(false, title = "百次拉力"))
        // Another user's medals arrive as JSON in business_content through the route; the count
        // then covers both beans, earned or not.
        ARouter.getInstance().build("/mineCenter/achievement").withString("business_content", Gson().toJson(his)).withString("sp_user_icon", "http://x/a.png").navigation()
        val b = open<AchievementActivity>(next())
        assertEquals("已获得 2枚勋章" to "他的成就", b.mBinding.countTv.text to b.mBinding.mNameTv.text)
        tap(row(b.mBinding.achievementRv, 0).itemView)
        // Tapping another user's medal opens no detail pop.
        assertEquals(null, pop(b))
    }

    @Test
    fun rankingListsYesterdayAndMyOwnRankAndCalories() {
        val yesterday = LocalDate.now().minusDays(1).toString()
        // Three users record 50, 30 and 20 calories for yesterday, and the last of them,
        // 13800000133, stays signed in.
        val ids = listOf("13800000131" to 50, "13800000132" to 30, "13800000133" to 20).map { (phone, cal) -> TestSupport.login(phone).uid.also { record(cal, yesterday) } }
        val a = open<RankActivity>()
        val list = a.mBinding.rankListRv.adapter as RankAdapter
        assertTrue(idleUntil { list.itemCount > 0 })
        val ranks = list.dataList.map { it.user.uid }
        // The ranking runs from most calories to fewest.
        assertTrue(ranks.indexOf(ids[0]) < ranks.indexOf(ids[1]) && ranks.indexOf(ids[1]) < ranks.indexOf(ids[2]))
        // The own-rank strip shows 133's one-based position (index + 1) and its 20 calories.
        assertEquals("${ranks.indexOf(ids[2]) + 1}" to "20", a.mBinding.itemNoTv.text to a.mBinding.mNumberTv.text)
        assertEquals("用户13800000133", a.mBinding.mNameTv.text)
        // The date label is yesterday as MM-dd with the dash replaced by " / ".
        assertEquals(yesterday.substring(5).replace("-", " / "), a.mBinding.rankDateTv.text)

        TestSupport.login("13800000134")
        val none = open<RankActivity>()
        // A user with no record for yesterday sees the no-exercise text instead of a rank.
        assertTrue(idleUntil { !none.mBinding.mRankingLl.isShown } && none.mBinding.noExerciseTv.isShown)
    }

    @Test
    fun followersPageByLastIdAndFollowBackUpdatesTheRow() {
        val me = TestSupport.login("13800000140")
        (1..21).forEach { TestSupport.login("138000001" + (40 + it)); users.follow(me.uid).convert().blockingFirst() }
        TestSupport.login("13800000140")
        val changes = mutableListOf<FollowChangeEvent>()
        // An anonymous subscriber keeps only the FollowChangeEvent posts out of all MessageEvent
        // ones.
        val listener = object { @Subscribe fun on(e: MessageEvent) { if (e is FollowChangeEvent) changes += e } }
        EventBus.getDefault().register(listener)
        val a = open<FollowListActivity>(Intent().putExtra("key_user_id", me.uid).putExtra("follow_type", 1))
        val rv = a.mBinding.followRv
        assertTrue(idleUntil { rv.adapter!!.itemCount == 20 })
        a.onLoadMore(a.mRefresh)
        // The first page holds 20 followers; onLoadMore fetches the rest after the last id,
        // bringing the total to 21.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 21 })
        assertEquals("粉丝", a.mBinding.followHead.getTitleView().text)
        val b = row(rv, 0).let { (it as FollowListAdapter.ViewHolder).binding }
        // Row 0 is the newest follower, 13800000161, not yet followed back.
        assertEquals("关注" to "用户13800000161", b.mItemFocusTv.text to b.itemNameTv.text)
        tap(b.mItemFocusTv)
        assertTrue(idleUntil { b.mItemFocusTv.text == "已关注" })
        assertTrue(changes.single().followed)
        // One FollowChangeEvent with followed true, and the server now counts one follow for me.
        assertEquals(1, users.userFocus(me.uid, "0").convert().blockingFirst().total)
        EventBus.getDefault().unregister(listener)
    }

    @Test
    fun visitorsListShowsRecentVisitorsAndUnfollowUpdatesTheRow() {
        val me = TestSupport.login("13800000170")
        val v = TestSupport.login("13800000171")
        users.visitUserDetail(me.uid).convert().blockingFirst()
        TestSupport.login("13800000170")
        // v visits me and me follows v, so the single visitor row starts out followed.
        users.follow(v.uid).convert().blockingFirst()
        val a = open<MyVisitActivity>()
        assertTrue(idleUntil { a.mBinding.visitRv.adapter!!.itemCount == 1 })
        // Checks the footer's static end-of-list text.
        assertEquals("没有更多了", ClassicsFooter.REFRESH_FOOTER_NOTHING)
        val b = (row(a.mBinding.visitRv, 0) as FollowListAdapter.ViewHolder).binding
        assertEquals("已关注", b.mItemFocusTv.text)
        tap(b.mItemFocusTv)
        assertTrue(idleUntil { b.mItemFocusTv.text == "关注" })
        // After unfollowing, the server's count is back to 0.
        assertEquals(0, users.userFocus(me.uid, "0").convert().blockingFirst().total)
    }

    @Test
    fun visitorsListShowsTheErrorWhenTheSessionHasEnded() {
        TestSupport.login("13800000172")
        // Removing the token ends the session; the list request then fails with the sign-in toast,
        // and the login screen is started.
        MMKV.defaultMMKV().removeValueForKey("token")
        open<MyVisitActivity>()
        assertTrue(idleUntil { toast() == "请先登录" })
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        TestSupport.login("13800000180")
        val a = open<FeedBackActivity>()
        tap(a.mBinding.mFeedBackBtn)
        // An empty submission is refused with a toast.
        assertEquals("请输入反馈内容", toast())
        a.mBinding.mFeedBackEt.setText("训练视频能否加字幕")
        // The counter shows typed characters out of 200, and the text is 9 characters long.
        assertEquals("9/200", a.mBinding.mEtTv.text)
        tap(a.mBinding.mFeedBackBtn)
        assertTrue(idleUntil { a.isFinishing })
        // Sending closes the screen and shows a confirming toast.
        assertEquals("感谢您的反馈", toast())
    }
}
