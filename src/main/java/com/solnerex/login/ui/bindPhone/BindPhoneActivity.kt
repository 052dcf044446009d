package com.solnerex.login.ui.bindPhone

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.Internals
import com.solnerex.lib_db.AppDatabase
import com.solnerex.login.data.LoginDataBean
import com.solnerex.login.databinding.ActivityBindPhoneBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule
import com.solnerex.login.ui.info.InfoActivity
import com.solnerex.login.ui.login.LoginContract
import com.solnerex.login.ui.login.LoginPresenter
import org.greenrobot.eventbus.EventBus

class BindPhoneActivity : BaseMvpActivity<ActivityBindPhoneBinding, LoginPresenter>(
), LoginContract.View {
    override fun layoutBindingView(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra becomes an empty token, which is still passed to bindPhone.
        outSiteAccessToken = intent.getStringExtra("business_content") ?: ""
        mBinding.apply {
            verifyBtn.onClick {
                // Only a minimum length of 11 is checked; longer input or non-digit characters
                // pass.
                if (phoneEt.text.toString().length < 11) {
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(phoneEt)
                } else {
                    mPresenter.sendCode(phoneEt.text.toString())
                }
            }
            loginBtn.onClick {
                if (phoneEt.text.toString().length < 11) {
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(phoneEt)
                } else if (codeEt.text.toString().length < 4) {
                    YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(codeEt)
                } else {
                    mPresenter.bindPhone(
                        outSiteAccessToken,
                        phoneEt.text.toString(),
                        codeEt.text.toString()
                    )
                }
            }
        }
    }

    override fun performInject() {
        DaggerLoginComponent.builder().activityComponent(mActivityComponent)
            .loginModule(LoginModule())
            .build().inject(this)
        // Attached only after inject, because injection is what sets mPresenter.
        mPresenter.onAttach(this)
    }

    /**
     * Assigned first thing in initView, so it is set before either button can be clicked.
     */
    private lateinit var outSiteAccessToken: String

    override fun initData() {

    }

    override fun loadData() {

    }

    /**
     * Runs whether result is true or false.
     */
    override fun onCodeSendResult(result: Boolean) {
        mBinding.verifyBtn.requestSendVerifyNumber()
    }

    override fun onCodeLoginResult(result: LoginDataBean) {
        val user = result.user
        // A result without a user reopens this screen, passing the returned access token under the
        // same extra key that initView reads.
        if(user==null){
            Internals.internalStartActivity(
                this,
                BindPhoneActivity::class.java,
                arrayOf("business_content" to result.accessToken)
            )
            return
        }
        // Posted for both new and existing users, before the branch.
        EventBus.getDefault().post(LoginRefresh())

        // The user is written to MMKV and the database for new and existing users alike; new users
        // then complete their profile in InfoActivity.
        val kv = MMKV.defaultMMKV()
        kv.encode("mmkv_user_info", user)
        kv.encode("user_phone", user.mobile)
        AppDatabase.getInstance(this).userDao().insertUser(user)
        if (result.isNew) {
            startActivity(Intent(this, InfoActivity::class.java))
        } else {
            ARouter.getInstance().build("/app/main").navigation()
        }
    }
}
