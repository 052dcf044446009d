/*
 * Confirms account deletion with an SMS code. The stored phone is shown masked, a code is
 * requested for it when data loads, and a complete code from the verify view is sent through
 * DeleteUserPresenter. On the delete result, the Bluetooth service and connections are shut down,
 * the login route is opened, the stored token is emptied and this screen closes.
 */
package com.solnerex.login.ui.code

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_db.getMyPhone
import com.solnerex.login.databinding.ActivityCodeInputBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule
import com.solnerex.login.ui.deleteUser.DeleteUserContract
import com.solnerex.login.ui.deleteUser.DeleteUserPresenter

class CodeInputActivity : BaseMvpActivity<ActivityCodeInputBinding, DeleteUserPresenter>(),
    DeleteUserContract.View {
    override fun layoutBindingView(): ActivityCodeInputBinding {
        return ActivityCodeInputBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.apply {
            phone = getMyPhone() ?: ""
            if (phone.isNotEmpty() && phone.length == 11) {
                // The number is masked only when it has exactly 11 characters: for example,
                // 01234567890 becomes 012 **** 7890. Otherwise the text is left unchanged.
                mAccountTv.text =
                    phone.substring(0, 3) + " **** " + phone.substring(7, 11)
            }
            mVerifyView.setListener { code, isComplete ->
                mCode = if (isComplete) code else ""
            }
            mVerifyNext.onClick {
                if (mCode.isNotEmpty()) {
                    mPresenter.deleteUser(mCode)
                } else {
                    toast("请输入正确的验证码")
                }
            }
        }
    }

    private var mCode = ""
    lateinit var phone: String

    override fun initData() {
    }

    override fun loadData() {
        // With no stored phone, this sends an empty string.
        mPresenter.sendCode(phone)
    }

    override fun performInject() {
        DaggerLoginComponent.builder()
            .activityComponent(mActivityComponent)
            .loginModule(LoginModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun onUserDeleteResult(result: Boolean) {
        // Cleanup does not depend on the result flag. The token is emptied after the login route
        // is requested, then this screen finishes.
        stopService(BluetoothService.newIntent(this, ""))
        // 取消所有连接的蓝牙
        BleManager.getInstance().disconnectAllDevice()
        // 跳转登录界面
        ARouter.getInstance().build("/loginCenter/login").navigation()
        MMKV.defaultMMKV().encode("token", "")
        finish()
    }

    override fun onCodeSendResult(result: Boolean) {
        mBinding.apply {
            mVerifyCodeBtn.requestSendVerifyNumber()
        }
    }
}
