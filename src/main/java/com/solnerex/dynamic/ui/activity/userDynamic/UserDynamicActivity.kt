/*
 * Shows one user's dynamic list by hosting a DynamicListFragment that renders the list, so this
 * activity only sets it up. initData reads the user id from the intent and hands it to the
 * fragment as an argument. performInject builds the Dagger component and then attaches the
 * presenter to this view.
 */
package com.solnerex.dynamic.ui.activity.userDynamic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.databinding.ActivityUserDynamicBinding
import com.solnerex.dynamic.di.component.DaggerDynamicActivityComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import com.solnerex.lib_db.getMyUserId

class UserDynamicActivity :
    BaseRecyclerMvpTActivity<ActivityUserDynamicBinding, UserDynamicPresenter, DynamicList>(),
    UserDynamicContract.View {
    /**
     * Holds "0" only until initData replaces it.
     */
    private var uid = "0"

    /**
     * 创建ViewBinding
     *
     * @return ViewBinding
     */
    override fun layoutBindingView(): ActivityUserDynamicBinding {
        return ActivityUserDynamicBinding.inflate(layoutInflater)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // With no "key_user_id" extra, the current user's id is used, so the screen then lists the
        // viewer's own dynamics.
        uid = intent.getStringExtra("key_user_id") ?: getMyUserId()
        val fragment: Fragment = DynamicListFragment()
        val bundle = Bundle()
        bundle.putInt("key_dynamic_tags", 4)
        bundle.putString("business_id", uid)
        // Arguments are set before the transaction commits so the fragment can read them when it
        // is created.
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the replace run even after state was saved; the transaction
        // may then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss()
    }

    override fun performInject() {
        DaggerDynamicActivityComponent.builder()
            .activityComponent(mActivityComponent)
            .dynamicModule(DynamicModule())
            .userModule(UserModule())
            .build()
            .inject(this)
        // Must come after inject(this), because mPresenter is only assigned by the injection.
        mPresenter.onAttach(this)
    }

    override fun initView() {
    }

    override fun loadListData() {
    }

    override fun onGetUserDynamicList(result: IdPageResp<DynamicList>) {

    }

    override fun onGiveThumbsResult(result: DynamicList, position: Int, view: View) {
    }

    override fun onDeleteDynamicResult(result: Boolean, position: Int) {
    }


}
