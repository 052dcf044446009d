/*
 * Account-deletion screen: tapping the confirm button reads the stored phone and, only if one
 * exists, shows a confirmation dialog whose accept action opens CodeInputActivity. Dagger injects
 * the presenter in performInject, and the presenter is then attached to this view. Of the view
 * callbacks, only onCodeSendResult navigates.
 */
package com.solnerex.login.ui.deleteUser

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.lib_db.getMyPhone
import com.solnerex.login.databinding.ActivityDeleteUserBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule
import com.solnerex.login.ui.code.CodeInputActivity

class DeleteUserActivity : BaseMvpActivity<ActivityDeleteUserBinding, DeleteUserPresenter>(),
        DeleteUserContract.View {
    override fun layoutBindingView(): ActivityDeleteUserBinding {
        return ActivityDeleteUserBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding.mConfirmBtn.onClick {
            val phone = getMyPhone()
            // With a null or empty phone the tap is silently ignored and no dialog appears.
            if (!phone.isNullOrEmpty()) {
                XPopup.Builder(this)
                        .asConfirm(
                                null,
                                "确定注销Unitree Pump账号？"
                        ) {
                            // Confirming goes straight to code entry; no presenter request is made
                            // from this screen.
                            startActivity(Intent(this, CodeInputActivity::class.java))
                        }
                        .show()
            }
        }
    }

    override fun loadData() {

    }

    override fun onUserDeleteResult(result: Boolean) {
    }

    override fun onCodeSendResult(result: Boolean) {
        // Opens code entry for both true and false results.
        startActivity(Intent(this, CodeInputActivity::class.java))
    }


    override fun performInject() {
        DaggerLoginComponent.builder()
                .activityComponent(mActivityComponent)
                .loginModule(LoginModule())
                .build()
                .inject(this)
        // Attaching follows injection so it uses the presenter instance Dagger supplied.
        mPresenter.onAttach(this)
    }
}
