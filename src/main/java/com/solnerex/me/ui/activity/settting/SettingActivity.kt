/*
 * Builds the settings screen. It shows the cache size and app version, and its rows open the
 * account, edit-info, about, privacy and level pages. Cache clearing and logout each go through an
 * XPopup confirm dialog. The default MMKV store is shared state, and logout overwrites its
 * "token". The avatar loads in onResume rather than initView, so it shows edits made in
 * EditInfoActivity when the user comes back.
 */
package com.solnerex.me.ui.activity.settting

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.packageVersionName
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.utils.AppCleanMgr
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_db.getMyUserAvatar
import com.solnerex.me.R
import com.solnerex.me.databinding.ActivitySettingBinding
import com.solnerex.me.ui.activity.aboutMe.AboutMeActivity
import com.solnerex.me.ui.activity.editInfo.EditInfoActivity
import com.solnerex.me.ui.activity.privacy.PrivacySettingActivity
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.startH5Protocol

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Held for the life of the activity and used only by the logout handler.
     */
    private val kv = MMKV.defaultMMKV()

    override fun layoutBindingView(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)


    override fun initView() {

        // Read once here; after that, only the clear-cache confirm refreshes the label.
        mBinding.cacheTv.text = AppCleanMgr.getAppClearSize(this)
        mBinding.mVersionCodeTv.text = getString(R.string.version_code) + " " +
            packageVersionName(this)



        mBinding.accountRl.onClick {

            ARouter.getInstance().build("/loginCenter/accounts").navigation()

        }

        mBinding.cacheRl.onClick {

            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    null,
                    getResString(R.string.cache_clear_ask),
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.confirm),
                    {
                        // The size is recomputed after cleaning, so the label shows the new size
                        // and not the old one.
                        AppCleanMgr.cleanApplicationData(this)
                        mBinding.cacheTv.text = AppCleanMgr.getAppClearSize(this)
                    },
                    {},
                    false
                )
                .show()

        }


        mBinding.logOutTv.onClick {

            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    null,
                    getResString(R.string.logout_ask),
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.exit),
                    {
                        // Logout tears down Bluetooth first. It stops the BluetoothService built
                        // by newIntent, then disconnects every BLE device, and only after that
                        // opens the login route, overwrites the token and finishes.
                        BluetoothService.newIntent(this, "").apply {
                            stopService(this)
                        }

                        BleManager.getInstance().disconnectAllDevice()

                        ARouter.getInstance().build("/loginCenter/login").navigation()
                        kv.encode("token", "")
                        // Finishing keeps this settings screen from staying behind the login
                        // route.
                        finish()
                    },
                    {}, false
                )
                .show()

        }

        mBinding.editInfoRl.onClick {
            startActivity(Intent(this, EditInfoActivity::class.java))
        }

        mBinding.aboutMeRl.onClick {
            startActivity(Intent(this, AboutMeActivity::class.java))
        }

        mBinding.privacySettingRl.onClick {
            startActivity(Intent(this, PrivacySettingActivity::class.java))
        }

        mBinding.levelIntroTv.onClick {
            startH5Protocol("", "https://app.example/pump/level.html")
        }

    }


    override fun onResume() {
        super.onResume()
        mBinding.avatarIv.loadUrl(getMyUserAvatar(), R.drawable.ic_avatar_default)
    }


    override fun initData() {
    }


    override fun loadData() {
    }

    override fun initMvp() {
    }

}
