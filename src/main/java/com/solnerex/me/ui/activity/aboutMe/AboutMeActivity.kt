/*
 * Shows the app version and wires three taps on the about screen: two open protocol pages in an H5
 * view with their titles, and one runs an update check through XUpdate. No presenter is used, and
 * initMvp, initData and loadData are empty.
 */
package com.solnerex.me.ui.activity.aboutMe

import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.packageVersionName
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.me.R
import com.solnerex.me.databinding.ActivityAboutMeBinding
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.startH5Protocol
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker

/**
 * @description 关于我们
 *
 */
class AboutMeActivity : BaseActivity<ActivityAboutMeBinding>() {

    override fun layoutBindingView() = ActivityAboutMeBinding.inflate(layoutInflater)

    override fun initMvp() {}

    override fun initView() {
        // The label is the version_code resource text, one space, then the version name that
        // packageVersionName reads for this context.
        mBinding.mVersionCodeTv.text = getResString(R.string.version_code) + " " + packageVersionName(this)

        mBinding.privacyProtocolTv.onClick {
            startH5Protocol(
                getResString(R.string.privacy_protocol),
                "https://app.example/agreement/privacy_agreement.html"
            )
        }
        mBinding.userProtocolTv.onClick {
            startH5Protocol(
                getResString(R.string.user_protocol),
                "https://app.example/agreement/user_agreement.html"
            )
        }
        mBinding.mCheckNewRl.onClick {
            XUpdate.newBuild(this)
                .updateUrl(BaseConstant.SERVER_ADDRESS ?: "")
                .updateChecker(object : DefaultUpdateChecker() {
                    // Only the no-new-version outcome is overridden. The default handling runs
                    // first, then haveNewTv gets a fixed message. Other outcomes keep XUpdate's
                    // default behaviour.
                    override fun noNewVersion(throwable: Throwable?) {
                        super.noNewVersion(throwable)
                        mBinding.haveNewTv.text = "已经是最新版本了"
                    }
                })
                .update()
        }
    }

    override fun initData() {
    }

    override fun loadData() {}

}
