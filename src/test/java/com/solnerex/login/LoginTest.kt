/*
 * Robolectric tests drive the login module's screens end to end against the test server reached
 * through TestSupport: first-launch consent, SMS-code phone login, profile completion, third-party
 * login with phone binding, account binding, account deletion and agreement updates. Every screen
 * is opened through start, which writes the consent flag to MMKV first and keeps the controller so
 * tearDown can destroy it. Clicks go through tap, which waits out the app's click guard, and
 * asynchronous results are awaited with idleUntil. State is shared through MMKV keys (token,
 * user_phone, first_agree, protocol keys), the local database and EventBus, so each test sets the
 * keys it depends on before it starts a screen.
 */
package com.solnerex.login

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.TestSupport.server
import com.solnerex.baselibrary.R as BaseR
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.eventbus.WxLoginEvent
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.getMyUser
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.data.repository.LoginRepository
import com.solnerex.login.service.impl.LoginServiceImpl
import com.solnerex.login.ui.account.AccountActivity
import com.solnerex.login.ui.bindPhone.BindPhoneActivity
import com.solnerex.login.ui.code.CodeInputActivity
import com.solnerex.login.ui.deleteUser.DeleteUserActivity
import com.solnerex.login.ui.info.InfoActivity
import com.solnerex.login.ui.login.AgreementUpdatePop
import com.solnerex.login.ui.login.LoginActivity
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Under AndroidJUnit4 these tests run on Robolectric shadows, so the main looper only advances
 * when a test idles it or waits in idleUntil.
 */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * A getter rather than a stored value, so each use reads MMKV.defaultMMKV() afresh.
     */
    private val kv get() = MMKV.defaultMMKV()
    /**
     * Every activity built by start is added here, so that tearDown can take it through pause,
     * stop and destroy and no screen stays resumed after its test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Filled by onEvent only while the test is registered with EventBus, which only the
     * phone-login test does, to look for LoginRefresh.
     */
    private val events = mutableListOf<MessageEvent>()

    @Subscribe
    fun onEvent(e: MessageEvent) { events += e }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // Clears the canned QQ result so that a later test's activity result is not answered with
        // this test's token.
        Tencent.resultForTest = null
        // Only one test registers, and the check keeps the others from unregistering a subscriber
        // that was never added.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Runs cls through setup() (create, start, resume, visible) and returns the activity. agreed
     * is written to first_agree before creation: true skips the consent dialog, false forces it,
     * and null keeps whatever an earlier start stored.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null, agreed: Boolean? = true): T {
        agreed?.let { kv.encode("first_agree", it) }
        return Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, visiting children in
     * index order; returns null when nothing matches.
     */
    private fun View.byText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).byText(text) } }

    /**
     * Taps the view labelled with the base library's confirm string; the !! fails the test at once
     * when no such dialog is showing.
     */
    private fun Activity.confirm() = window.decorView.byText(getString(BaseR.string.confirm))!!.tap()

    /** Clicks as a user would: the app ignores clicks less than 500 ms apart. */
    private fun View.tap() { Thread.sleep(510); performClick() }

    /**
     * Pops the next intent this activity started, so each call consumes one and a later call gets
     * the following start or null.
     */
    private fun nextStarted(a: Activity) = shadowOf(a).nextStartedActivity

    private fun serverUser(): JsonObject {
        // Asks the server's user/info endpoint through the app's own OkHttp client and returns the
        // data object of the JSON reply, so the tests check what the server stored rather than
        // what a screen shows.
        val body = RetrofitFactory.instance.initClient().newCall(Request.Builder().url(server.baseUrl() + "user/info").build()).execute().body!!.string()
        return Gson().fromJson(body, JsonObject::class.java).getAsJsonObject("data")
    }

    /** Logs [phone] in on the login screen, the protocol box ticked. */
    private fun phoneLogin(phone: String): LoginActivity = start(LoginActivity::class.java).apply {
        // The login button sends nothing while this box is unticked, which the phone-login test
        // checks.
        mBinding.mCheckLogin.isChecked = true
        mBinding.phoneEt.setText(phone)
        mBinding.verifyBtn.tap()
        // The verify button turning disabled marks that the code request went out and its
        // countdown started, so the code is read only after that.
        assertTrue(idleUntil { !mBinding.verifyBtn.isEnabled })
        mBinding.codeEt.setText(server.smsCode(phone))
        mBinding.loginBtn.tap()
        // A finishing activity marks a completed login; callers then read nextStarted to see where
        // it led.
        assertTrue(idleUntil { isFinishing })
    }

    @Test
    fun firstLaunchConsentShowsUntilAgreedAndRefusingLeaves() {
        // Reset here, so the check below can only pass if agreeing sets it again.
        UMConfigure.initialized = false
        val refused = start(LoginActivity::class.java, agreed = false)
        // Refusing consent finishes the screen and kills the process, which ShadowProcess records,
        // and first_agree stays false.
        refused.window.decorView.findViewById<View>(R.id.cancelBtn).tap()
        assertTrue(refused.isFinishing && ShadowProcess.wasKilled(android.os.Process.myPid()))
        assertFalse(kv.decodeBool("first_agree"))

        val login = start(LoginActivity::class.java, agreed = false)
        login.window.decorView.findViewById<View>(R.id.agreeBtn).tap()
        // Agreeing stores true, sets UMConfigure.initialized and ticks the protocol box on the
        // login screen in a single step.
        assertTrue(kv.decodeBool("first_agree") && UMConfigure.initialized && login.mBinding.mCheckLogin.isChecked)
        assertNull(login.window.decorView.findViewById(R.id.agreeBtn))
        // The third launch passes null, so it reads the true stored above and shows no consent
        // dialog.
        assertNull(start(LoginActivity::class.java, agreed = null).window.decorView.findViewById(R.id.agreeBtn))
    }

    @Test
    fun phoneLoginChecksInputSendsCodeAndStoresTheUser() {
        val phone = "13800000601"
        // The number is signed in first, so the later login goes to the main screen and not to the
        // profile steps; the token is then cleared so the test starts signed out.
        TestSupport.login(phone)
        kv.encode("token", "")
        EventBus.getDefault().register(this)
        val a = start(LoginActivity::class.java)
        // A seven-digit number is refused locally: the verify button stays enabled, so no code
        // request and no countdown took place.
        a.mBinding.phoneEt.setText("1380000")
        a.mBinding.verifyBtn.tap()
        assertTrue(a.mBinding.verifyBtn.isEnabled)
        a.mBinding.phoneEt.setText(phone)
        a.mBinding.verifyBtn.tap()
        // Waits for both the countdown and a code issued on the server for this number.
        assertTrue(idleUntil { !a.mBinding.verifyBtn.isEnabled && server.smsCode(phone) != null })
        val code = server.smsCode(phone)!!
        a.mBinding.codeEt.setText(code)
        a.mBinding.loginBtn.tap()
        // The box is still unticked, so the tap should do nothing; with no state to poll, the test
        // sleeps past the click guard and then drains the main looper.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals("box not ticked: nothing sent", code, server.smsCode(phone))
        a.mBinding.mCheckLogin.isChecked = true
        // Picks a six-digit code that always differs from the real one: 111111 when the real code
        // is 000000, otherwise 000000.
        a.mBinding.codeEt.setText(if (code == "000000") "111111" else "000000")
        a.mBinding.loginBtn.tap()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })
        // The rejected code left the token empty.
        assertTrue(kv.decodeString("token").isNullOrEmpty())

        // A fresh login screen performs the real login with the box ticked.
        val b = phoneLogin(phone)
        assertFalse(kv.decodeString("token").isNullOrEmpty())
        assertEquals(phone, kv.decodeString("user_phone"))
        // The signed-in user is also written to the local database under the uid that getMyUser
        // reports.
        assertNotNull(AppDatabase.getInstance(b).userDao().getUserById(getMyUser()!!.uid))
        assertTrue(events.any { it is LoginRefresh })
        // The number already has an account, so login starts the main screen, which is named by
        // its class string.
        assertEquals("com.solnerex.community.ui.activity.main.MainActivity", nextStarted(b)!!.component!!.className)
    }

    @Test
    fun newUserCompletesTheProfile() {
        // 13800000602 has never logged in, so login leads to InfoActivity instead of the main
        // screen.
        val login = phoneLogin("13800000602")
        val intent = nextStarted(login)
        assertEquals(InfoActivity::class.java.name, intent.component!!.className)
        assertEquals("13800000602", kv.decodeString("user_phone"))
        val a = start(InfoActivity::class.java, intent)
        // A 64-byte temporary file is passed to onResult as the chosen avatar; the camera icon
        // hides once the upload sets the avatar.
        val photo = File.createTempFile("head", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        a.onResult(listOf(LocalMedia().apply { path = photo.path }))
        assertTrue(idleUntil { a.mBinding.cameraIv.visibility != View.VISIBLE })
        a.mBinding.nameEt.setText("新用户0602")
        assertFalse("next waits for a city", a.mBinding.nextBtn.isEnabled)
        // Confirming the city picker without scrolling keeps its first entry, which the final
        // checks expect to be 北京 with city id 110100.
        a.mBinding.addressTv.tap()
        shadowOf(a.application).latestPopupWindow.contentView.findViewById<View>(BaseR.id.tvOk).tap()
        assertTrue(a.mBinding.nextBtn.isEnabled)
        a.mBinding.nextBtn.tap()
        // The steps run name and city, then height and weight, then gender and purpose; each next
        // waits for the following section to show.
        assertTrue(idleUntil { a.mBinding.heightLl.visibility == View.VISIBLE })
        a.mBinding.nextBtn.tap()
        assertTrue(idleUntil { a.mBinding.genderRl.visibility == View.VISIBLE })
        // Back and forward again start the choice over, and the screen shows it so.
        a.mBinding.genderWoManLl.tap()
        // lastBtn returns to the height step.
        a.mBinding.lastBtn.tap()
        assertTrue(idleUntil { a.mBinding.heightLl.visibility == View.VISIBLE })
        a.mBinding.nextBtn.tap()
        assertTrue(idleUntil { a.mBinding.genderRl.visibility == View.VISIBLE })
        // createdFromResId tells which frame drawable the man option's background was built from.
        assertEquals(R.drawable.bg_frame_select_man, shadowOf(a.mBinding.genderManLl.background).createdFromResId)
        a.mBinding.genderWoManLl.tap()
        a.mBinding.purposeWoManLl.tap()
        a.mBinding.nextBtn.tap()
        // The last next submits the profile and closes the screen.
        assertTrue(idleUntil { a.isFinishing })
        val u = serverUser()
        assertEquals("新用户0602", u["nickname"].asString)
        assertTrue(u["avatar"].asString.contains("/files/upload/"))
        // Height and weight are never changed here, so 160 and 60 are the screen's starting values
        // as saved on the server; gender 1 and purpose 2 come from the two taps.
        assertEquals(listOf(1, 2, 160, 60), listOf("gender", "exercisePurpose", "height", "weight").map { u[it].asInt })
        assertEquals("北京" to 110100, a.mBinding.addressTv.text.toString() to u["cityId"].asInt)
        // The new-user flag is cleared and the local user copy holds the new nickname.
        assertFalse(kv.decodeBool("isNew"))
        assertEquals("新用户0602", getMyUser()!!.nickname)
    }

    @Test
    fun thirdPartyLoginBindsAPhoneThenLogsInDirectly() {
        kv.encode("token", "")
        val login = start(LoginActivity::class.java)
        // The WeChat result reaches the login screen as a posted WxLoginEvent, here carrying a
        // code that is not yet bound to any phone.
        EventBus.getDefault().post(WxLoginEvent("wx-0603"))
        // peek waits without consuming, so nextStarted below still gets this intent.
        assertTrue(idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        val bind = nextStarted(login)
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertTrue("unbound account is not logged in", kv.decodeString("token").isNullOrEmpty())
        // BindPhoneActivity gets the started intent unchanged.
        val b = start(BindPhoneActivity::class.java, bind)
        b.mBinding.phoneEt.setText("13800000603")
        b.mBinding.verifyBtn.tap()
        assertTrue(idleUntil { server.smsCode("13800000603") != null })
        b.mBinding.codeEt.setText(server.smsCode("13800000603"))
        b.mBinding.loginBtn.tap()
        assertTrue(idleUntil { !kv.decodeString("token").isNullOrEmpty() })
        assertEquals("13800000603", kv.decodeString("user_phone"))
        // Binding signs the user in, and because the number is new, it goes on to profile
        // completion.
        assertEquals(InfoActivity::class.java.name, nextStarted(b).component!!.className)

        kv.encode("token", "")
        val again = start(LoginActivity::class.java)
        // resultForTest is set as the QQ login result before callOnActivityResult delivers
        // REQUEST_LOGIN with RESULT_OK to the screen.
        Tencent.resultForTest = JSONObject().put("access_token", "qq-0603")
        shadowOf(again).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, null)
        // generateSequence drains started intents until one is BindPhoneActivity or none is left
        // (null ends the sequence), skipping any other starts; an unbound QQ account needs a phone
        // first.
        assertTrue(idleUntil { generateSequence { nextStarted(again) }.any { it.component!!.className == BindPhoneActivity::class.java.name } })
        // The WeChat code bound earlier now logs in directly and finishes the screen with no bind
        // step.
        EventBus.getDefault().post(WxLoginEvent("wx-0603"))
        assertTrue(idleUntil { again.isFinishing })
        assertFalse(kv.decodeString("token").isNullOrEmpty())
    }

    @Test
    fun accountScreenShowsPhoneAndBindsAndUnbindsThirdParties() {
        TestSupport.login("13800000604")
        val a = start(AccountActivity::class.java)
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0604", a.mBinding.phoneTv.text.toString())
        val rv = a.mBinding.thirdRv
        // Rows exist only once the list is laid out, hence the wait below for position 1 before
        // any row is read.
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.contentTv)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf("绑定", "绑定"), listOf(row(0).text, row(1).text).map { it.toString() })
        // Row 0 starts a WeChat bind, and the posted WxLoginEvent then delivers the WeChat result.
        row(0).tap()
        EventBus.getDefault().post(WxLoginEvent("wx-0604"))
        assertTrue(idleUntil { row(0).text == "已绑定" })
        Tencent.resultForTest = JSONObject().put("access_token", "qq-0604")
        // Row 1 binds QQ through the canned result and the activity result that follows.
        row(1).tap()
        shadowOf(a).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, null)
        assertTrue(idleUntil { row(1).text == "已绑定" })
        // Tapping a bound row asks for confirmation, and confirming unbinds it and brings the
        // label back.
        row(0).tap()
        a.confirm()
        assertTrue(idleUntil { row(0).text == "绑定" })
    }

    @Test
    fun deleteAccountNeedsTheSmsCode() {
        TestSupport.login("13800000605")
        val d = start(DeleteUserActivity::class.java)
        // The delete button opens a confirm dialog, and confirming it moves on to
        // CodeInputActivity.
        d.mBinding.mConfirmBtn.tap()
        d.confirm()
        val intent = nextStarted(d)
        assertEquals(CodeInputActivity::class.java.name, intent.component!!.className)
        val c = start(CodeInputActivity::class.java, intent)
        // This screen masks the number with spaces around the stars.
        assertEquals("138 **** 0605", c.mBinding.mAccountTv.text.toString())
        // The code is sent when the screen opens, with no tap: the server holds one and the resend
        // button is already counting down.
        assertTrue(idleUntil { server.smsCode("13800000605") != null && !c.mBinding.mVerifyCodeBtn.isEnabled })
        c.mBinding.mVerifyView.setText("12")
        c.mBinding.mVerifyNext.tap()
        // Two digits are refused on the spot with a toast before any request, so the toast is
        // checked without waiting.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())
        c.mBinding.mVerifyView.setText(if (server.smsCode("13800000605") == "000000") "111111" else "000000")
        c.mBinding.mVerifyNext.tap()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })
        // A wrong code keeps the screen open.
        assertFalse(c.isFinishing)
        c.mBinding.mVerifyView.setText(server.smsCode("13800000605"))
        c.mBinding.mVerifyNext.tap()
        assertTrue(idleUntil { c.isFinishing })
        // After deletion the token reads back as the empty string, and a service has been stopped.
        assertEquals("", kv.decodeString("token"))
        assertNotNull(shadowOf(c).nextStoppedService)
        // The login screen is started from the application context, so it is read from the
        // application's shadow and not the code screen's.
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun newerAgreementShowsItsLinksAndAgreeingStoresTheVersion() {
        kv.encode("protocol_version", "1")
        server.publishAgreement("2")
        // The stored version is 1 while the server publishes 2; the bean is fetched through
        // LoginServiceImpl with its repository assigned by hand.
        val fetched = LoginServiceImpl().apply { repository = LoginRepository() }.agreement().blockingFirst()
        kv.encode("protocol_bean", fetched)
        // Round-trips through MMKV's Parcelable encoding, so the pop gets the bean as decoded from
        // storage.
        val bean = kv.decodeParcelable("protocol_bean", AgreementBean::class.java)!!
        assertTrue(bean.version != kv.decodeString("protocol_version"))
        val host = start(LoginActivity::class.java)
        XPopup.Builder(host).asCustom(AgreementUpdatePop(host, bean)).show()
        val content = host.window.decorView.findViewById<TextView>(R.id.contentTv).text as android.text.Spanned
        // Takes the text that each ClickableSpan covers, to check that both agreement titles are
        // links.
        val links = content.getSpans(0, content.length, ClickableSpan::class.java).map { content.substring(content.getSpanStart(it), content.getSpanEnd(it)) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links)
        host.window.decorView.findViewById<View>(R.id.agreeBtn).tap()
        // Agreeing stores the published version 2 as protocol_version.
        assertEquals("2", kv.decodeString("protocol_version"))
    }
}
