/*
 * Shows one switch that mirrors the "mmkv_recommend_switch" flag in the default MMKV store. Every
 * toggle is written straight back to the store, with no presenter or network call.
 */
package com.solnerex.me.ui.activity.privacy

import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.me.databinding.ActivityPrivacySettingBinding

class PrivacySettingActivity : BaseActivity<ActivityPrivacySettingBinding>() {


    override fun layoutBindingView(): ActivityPrivacySettingBinding =
        ActivityPrivacySettingBinding.inflate(layoutInflater)

    override fun initView() {
        // When the key was never written it reads as false, so the switch starts off.
        val isRecommendShow =
            MMKV.defaultMMKV().decodeBool("mmkv_recommend_switch", false)
        mBinding.recommendSwitch.isChecked = isRecommendShow

        mBinding.recommendSwitch.setOnCheckedChangeListener { _, isChecked ->
            MMKV.defaultMMKV().encode("mmkv_recommend_switch", isChecked)
        }
    }

    override fun initData() {

    }

    override fun loadData() {
    }

    override fun initMvp() {
    }

}
