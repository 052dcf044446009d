/*
 * Shows the user's body measurement categories as tabs over a pager, one HealthDataFragment per
 * category. loadData asks the presenter for the list. onBodyDataList then sets the adapter, lets a
 * TabLayoutMediator label each tab with the category's title and icon, and fills VpAdapter with
 * one fragment per entry. After that, tab icons are recolored as the selection changes.
 */
package com.solnerex.me.ui.activity.myHealthData

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.me.R
import com.solnerex.me.data.BodyListBean
import com.solnerex.me.databinding.ActivityMyHealthDataBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.fragment.healthData.HealthDataFragment
import com.solnerex.provider.common.getBodyTitle

class MyHealthDataActivity : BaseMvpActivity<ActivityMyHealthDataBinding, MyHealthDataPresenter>(),
    MyHealthDataContract.View {
    private var tabLayoutMediator: TabLayoutMediator? = null
    private lateinit var vpAdapter: VpAdapter

    /**
     * 获取 当前的 tabLayout 位置
     */
    private var currentTab = -1

    override fun layoutBindingView(): ActivityMyHealthDataBinding {
        return ActivityMyHealthDataBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // The adapter is set on the pager only in onBodyDataList, so the pager stays empty until
        // data arrives.
        vpAdapter= VpAdapter(this@MyHealthDataActivity)
        mBinding.backIv.onClick {
            finish()
        }

    }

    override fun initData() {
    }

    override fun loadData() {
        mPresenter.bodyListData()

    }

    override fun performInject() {
        DaggerMineComponent.builder().activityComponent(mActivityComponent)
            .mineModule(MineModule())
            .userModule(UserModule())
            .build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun onBodyDataList(result: List<BodyListBean>) {
        mBinding.healthDataVp.adapter = vpAdapter
        // A limit equal to the entry count keeps every page alive; with six categories, all six
        // fragments stay loaded.
        mBinding.healthDataVp.offscreenPageLimit = result.size
        tabLayoutMediator = TabLayoutMediator(
            mBinding.healthDataTab,
            mBinding.healthDataVp.viewPager
        ) { tab, position ->
            if (position < result.size) {
                // Each category's type picks both its title and, through getBodyIcon, its icon.
                tab.text = result[position].type.getBodyTitle()
                tab.setIcon(getBodyIcon(result[position].type))
            }
        }
        // On the first call the adapter has no pages yet, so the tabs appear only when
        // setAdapterFragment calls notifyDataSetChanged.
        tabLayoutMediator?.attach()
        setAdapterFragment(result)
        // The selection listener is added only after this line, so the first tab, which starts out
        // selected, gets its white tint here.
        mBinding.healthDataTab.getTabAt(0)?.icon?.setTint(ContextCompat.getColor(this@MyHealthDataActivity, R.color.common_white))
        mBinding.healthDataTab.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.icon?.setTint(ContextCompat.getColor(this@MyHealthDataActivity, R.color.common_white))
                currentTab = tab.position

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.icon?.setTint(ContextCompat.getColor(this@MyHealthDataActivity, R.color.text_gray))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun setAdapterFragment(result: List<BodyListBean>) {
        // Clearing first makes a repeated result replace the pages rather than add to them.
        vpAdapter.clearAllFragment()
        for (i in result.indices) {
            val fragment = HealthDataFragment()
            fragment.arguments = Bundle().apply {
                // Each page gets its category as the type stored under the health_type key.
                putInt("health_type", result[i].type)
            }
            vpAdapter.addFragment(fragment)
        }
        vpAdapter.notifyDataSetChanged()
    }
    private fun getBodyIcon(type: Int): Int {
        // Unknown types fall back to the height icon; type 7, for example, gets ic_body_height.
        return when (type) {
            1 -> R.drawable.ic_body_height//身高
            2->R.drawable.ic_body_weight//体重
            3-> R.drawable.ic_body_bmi//bmi
            4-> R.drawable.ic_body_4
            5-> R.drawable.ic_body_5
            6-> R.drawable.ic_body_6
            else -> R.drawable.ic_body_height//身高
        }
    }

    class VpAdapter : FragmentStateAdapter {
        /**
         * Fragments are built ahead of time and kept here; createFragment returns the stored
         * instance, so list order is page order.
         */
        private val fragments = mutableListOf<HealthDataFragment>()

        constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

        constructor(fragment: Fragment) : super(fragment)

        override fun getItemCount(): Int = fragments.size

        fun clearAllFragment(){
            fragments.clear()
        }
        override fun createFragment(position: Int): HealthDataFragment = fragments[position]

        fun addFragment(fragment: HealthDataFragment){
            fragments.add(fragment)
        }
    }
}
