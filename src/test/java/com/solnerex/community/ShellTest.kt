/*
 * Tests the app shell. It covers analytics starting only after consent, the launch screen caching
 * and playing its ad, and routing to login or main, including deep links to a post or a profile.
 * It also covers MainActivity's tabs, restore, pending-upload sync, agreement and update prompts
 * and double-back exit, plus the device pull prompt, the web screen and the auth callback
 * activity. Screens run as real activities through CommunityBase against the test server. started
 * reads their launches back and also drains stale launches before an assertion.
 */
package com.solnerex.community

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.TestSupport.server
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.ext.convert
import com.solnerex.community.core.MainApplication
import com.solnerex.community.data.LaunchAdBean
import com.solnerex.community.ui.activity.LaunchActivity
import com.solnerex.community.ui.activity.main.MainActivity
import com.solnerex.community.ui.fragment.exercise.ExerciseFragment
import com.solnerex.community.ui.web.WebActivity
import com.solnerex.community.wxapi.WXEntryActivity
import com.solnerex.dynamic.ui.activity.comment.CommentActivity
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity
import com.solnerex.dynamic.ui.fragment.type.TypeFragment
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.pop.DeviceWarningPop
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.ui.bindPhone.BindPhoneActivity
import com.solnerex.login.ui.login.AgreementUpdatePop
import com.solnerex.login.ui.login.LoginActivity
import com.solnerex.me.ui.activity.settting.SettingActivity
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanFragment
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import com.solnerex.provider.common.getDownloadFile
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class ShellTest : CommunityBase() {

    @Test
    fun consentStartsAnalyticsAndTheSplashCachesThenPlaysTheAdWithItsCountdown() {
        // Reset so the first onCreate, run before consent is stored, can be shown not to
        // initialize analytics.
        UMConfigure.initialized = false
        (app as MainApplication).onCreate()
        assertFalse(UMConfigure.initialized)
        // Storing first_agree records consent, so the next onCreate must initialize.
        kv.encode("first_agree", true)
        (app as MainApplication).onCreate()
        assertTrue(UMConfigure.initialized)
        // The first launch only fetches the ad config and stores it under mmkv_screen_config.
        open(LaunchActivity::class.java)
        assertTrue(idleUntil { kv.decodeParcelable("mmkv_screen_config", LaunchAdBean::class.java) != null })
        val url = kv.decodeParcelable("mmkv_screen_config", LaunchAdBean::class.java)!!.url
        // The second launch downloads the file named by the stored url.
        open(LaunchActivity::class.java)
        assertTrue(idleUntil { getDownloadFile(url).length() > 0 })
        // The third launch finds the file and plays it, looping, with a countdown starting at 5.
        val splash = open(LaunchActivity::class.java)
        ShadowLooper.idleMainLooper()
        assertEquals("跳过(5 s)", splash.mBinding.skipTv.text.toString())
        assertTrue(GSYVideoManager.instance().listener() === splash.mBinding.adVideo && splash.mBinding.adVideo.isLooping)
        // Drains earlier launches so only the one after the countdown is checked.
        started()
        // 8 s covers the 5 s countdown; with no one signed in, the next screen is LoginActivity.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        assertEquals(listOf(LoginActivity::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun newUserLandsOnLoginLoggedInOnMainAndDeepLinksOpenThePostOrProfileOnTop() {
        // Opens the launch screen with a VIEW intent, waits for it to finish, and returns what it
        // asked to start.
        fun land(link: String? = null): List<Intent> {
            val view = Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)).addCategory(Intent.CATEGORY_BROWSABLE)
            // A link must resolve to LaunchActivity through the manifest, as a tap in a browser
            // would.
            if (link != null) assertEquals(LaunchActivity::class.java.name, app.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
            val splash = open(LaunchActivity::class.java, view)
            assertTrue(idleUntil { splash.isFinishing })
            return started()
        }
        // With no one signed in, the launch leads to the login screen.
        assertEquals(listOf(LoginActivity::class.java.name), land().map { it.component!!.className })
        TestSupport.login("13800000701")
        assertEquals(listOf(MainActivity::class.java.name), land().map { it.component!!.className })
        val post = land(server.baseUrl() + "share?type=thread&id=42")
        // A thread link opens main and then the post on top of it, with the id passed as
        // dynamic_id.
        assertEquals(listOf(MainActivity::class.java.name, CommentActivity::class.java.name), post.map { it.component!!.className })
        assertEquals("42", post[1].getStringExtra("dynamic_id"))
        val user = land(server.baseUrl() + "share?type=user&id=7")
        assertEquals(UserDetailActivity::class.java.name, user[1].component!!.className)
        assertEquals("7", user[1].getStringExtra("key_user_id"))
        // Agreement pages on the same host must not be claimed by the app.
        assertNull(app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "agreement/user_agreement.html")), 0))
    }

    @Test
    fun aRestoredShellKeepsOnePlanPage() {
        TestSupport.login("13800000706")
        // Built outside CommunityBase.open, so this test destroys it itself below.
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        shell.get().findViewById<View>(R.id.menu_plan).performClick()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // After recreate, exactly one TrainPlanFragment must exist.
        val plans = shell.recreate().get().supportFragmentManager.fragments.filterIsInstance<TrainPlanFragment>()
        shell.pause().stop().destroy()
        assertEquals(1, plans.size)
    }

    @Test
    fun mainShellUploadsPendingRecordsShowsANewerAgreementAndDoubleBackExits() {
        TestSupport.login("13800000702")
        // Two pending uploads: a database row with 12 pulls and an MMKV entry with 3.
        db.exerciseDao().insertExercise(ExerciseEntity(600, 12, 7.2f, 30f, isUpload = false))
        kv.encode("mmkv_exercise_unUpload", ExerciseEntity(60, 3, 1.8f, 5f))
        // The local agreement version is 1 and the server publishes 2, so the newer agreement must
        // be fetched and stored.
        kv.encode("protocol_version", "1")
        server.publishAgreement("2")
        val main = open(MainActivity::class.java)
        main.onWindowFocusChanged(true)
        // Waits until both pending records are cleared and the newer agreement is stored.
        assertTrue(idleUntil { db.exerciseDao().getUnUploadExercise().isEmpty() && kv.decodeParcelable("mmkv_exercise_unUpload", ExerciseEntity::class.java) == null && kv.decodeParcelable("protocol_bean", AgreementBean::class.java) != null })
        val total = RetrofitFactory.instance.create(UserApi::class.java).getExerciseData().convert().blockingFirst().summaryData.first { it.type == 1 }
        // The server's type 1 total is 12 + 3 = 15 pulls.
        assertEquals(15, total.pullTimes)

        // A second shell, opened once the agreement is stored, must show AgreementUpdatePop.
        val again = open(MainActivity::class.java)
        again.onWindowFocusChanged(true)
        assertTrue(again.findViewById<ViewGroup>(android.R.id.content).kids().any { it is AgreementUpdatePop })

        // The first back only shows the toast; the second stops BluetoothService and finishes the
        // activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertEquals(BluetoothService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun eachBarItemShowsItsTabAndTheShownTabIsMarked() {
        TestSupport.login("13800000706")
        // The action typeFragment selects the social tab at start; without an action, the exercise
        // tab is selected.
        val nav = open(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction("typeFragment")).mBinding.navBottom
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(R.id.menu_social, nav.selectedItemId)
        val main = open(MainActivity::class.java)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(R.id.menu_exercise, main.mBinding.navBottom.selectedItemId)
        // Each item must be shown, make its fragment the only visible one, and become the selected
        // item.
        listOf(R.id.menu_plan to TrainPlanFragment::class.java, R.id.menu_social to TypeFragment::class.java, R.id.menu_exercise to ExerciseFragment::class.java).forEach { (item, cls) ->
            main.findViewById<View>(item).apply { assertTrue(isShown) }.performClick()
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            assertEquals(cls, main.supportFragmentManager.fragments.single { it.isVisible }.javaClass)
            assertEquals(item, main.mBinding.navBottom.selectedItemId)
        }
    }

    @Test
    fun aConnectedDevicesPullPromptsAndASecondPullOpensFreeTraining() {
        TestSupport.login("13800000703")
        val main = open(MainActivity::class.java)
        val sim = connect("00:11:22:33:47:01")
        val home = main.supportFragmentManager.fragments.filterIsInstance<ExerciseFragment>().single()
        // Polls setStartEnable until it returns true after the connect.
        assertTrue(idleUntil { home.setStartEnable() })
        sim.pull()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // The first pull only shows a prompt to pull again; the second asks for
        // FreeTrainingActivity.
        assertTrue(idleUntil { content.kids().any { it is DeviceWarningPop } })
        assertTrue(content.texts().contains(main.getString(com.solnerex.lib_ble.R.string.pull_again)))
        // Drains earlier launches so the peek sees only the one caused by the second pull.
        started()
        sim.pull()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == FreeTrainingActivity::class.java.name })
    }

    @Test
    fun aNewerAppVersionIsOfferedAndAlreadyLatestIsSaidOnlyOnSettings() {
        TestSupport.login("13800000704")
        open(MainActivity::class.java)
        assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // The server's first answer offers 9.9.0, which shows in the dialog title.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.contains("9.9.0"))
        // Once the server reports 1.0.0, main's check stays silent and shows no toast.
        server.setLatestAppVersion(1, "1.0.0")
        ShadowToast.reset()
        open(MainActivity::class.java)
        // A check that is never true just runs the looper for the full 5 s.
        idleUntil { false }
        assertEquals(0, ShadowToast.shownToastCount())
        // Only a check started from settings tells the user the app is already up to date.
        XUpdate.newBuild(open(SettingActivity::class.java)).update()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "已经是最新版本了" })
    }

    @Test
    fun webPageOpensTheUrlAndTitleItIsGiven() {
        val url = server.baseUrl() + "agreement/user_agreement.html"
        val web = open(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("web_url", url).putExtra("web_title", "用户协议"))
        assertEquals("用户协议", web.mBinding.webHead.getTitleView().text.toString())
        // The page is a WebView placed as the parent's first child, loaded with the given url.
        assertEquals(url, shadowOf(web.mBinding.parent.getChildAt(0) as WebView).lastLoadedUrl)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun weChatAuthReachesTheLoginScreen() {
        kv.encode("first_agree", true)
        open(LoginActivity::class.java)
        // The callback activity must be exported so another app can launch it with the auth
        // result.
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, WXEntryActivity::class.java), 0).exported)
        val wx = open(WXEntryActivity::class.java)
        // A success response carrying a code finishes the callback and leads to BindPhoneActivity.
        wx.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-0705" })
        assertTrue(wx.isFinishing)
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == BindPhoneActivity::class.java.name })
        // A denied response shows the failure toast.
        open(WXEntryActivity::class.java).onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast())
    }
}
