/*
 * Hosts the activity_me layout through view binding; every setup hook is empty, so it shows the
 * layout with no data or presenter.
 */
package com.solnerex.me.ui.fragment.me

import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.me.databinding.ActivityMeBinding

class MeActivity: BaseActivity<ActivityMeBinding>() {
    override fun layoutBindingView(): ActivityMeBinding {
        return ActivityMeBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initMvp() {

    }

    override fun initView() {

    }

    override fun loadData() {

    }

}
