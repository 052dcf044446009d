/*
 * Shows a tabbed screen whose three pages are DynamicListFragment instances, each given a tag id
 * through its arguments. The pages are a nearby tab titled with a stored city name, a recommend
 * tab and a follow tab. initView builds titleList first, then the adapter, then attaches the
 * TabLayoutMediator and fills the pages, so that the tab labels and pages stay index-aligned. Tab
 * callbacks restyle titles and track currentTab. Reselecting tab 0 picks a new city, while
 * reselecting another tab refreshes its page. A successful edit result or a LoginRefresh event
 * refreshes the follow page or rebuilds all pages.
 */
package com.solnerex.dynamic.ui.fragment.type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kennyc.view.MultiStateView
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.widget.CityPick.CityDao
import com.solnerex.baselibrary.widget.CityPick.CityPicker
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.TabBean
import com.solnerex.dynamic.databinding.FragmentDynamicTypeBinding
import com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.UserInfoDao
import com.solnerex.lib_db.getMyUserAvatar
import com.solnerex.provider.ShowPopProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TypeFragment : BaseMvpFragment<FragmentDynamicTypeBinding, TypePresenter>(), TypeContract.View, EventBusSubscriber {

    /**
     * Tab titles and tag ids, kept in the same order as the adapter's pages; entry 0 is the city
     * tab and is replaced when a city is picked.
     */
    private lateinit var titleList: MutableList<TabBean>
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Stays -1 until a tab is selected; VpAdapter.refresh ignores out-of-range positions, so a
     * refresh before any selection does nothing.
     */
    private var currentTab = -1

    override fun onError(text: String) {
        super.onError(text)
        mBinding.mFriendState.viewState = MultiStateView.ViewState.ERROR
    }

    override fun onResume() {
        super.onResume()
        // Reloads the avatar on every resume, so a change made on another screen shows when the
        // user returns.
        mBinding.mAvatarIv.loadUrl(getMyUserAvatar())
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDynamicTypeBinding {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        return FragmentDynamicTypeBinding.inflate(layoutInflater)
    }

    override fun performInject() {
    }

    /**
     * Holds ready-made page instances instead of creating them in createFragment. Each page's item
     * id is its instance hashCode, so rebuilt pages get new ids and FragmentStateAdapter treats
     * the old ones as removed.
     */
    class VpAdapter : FragmentStateAdapter {

        private val fragments = mutableListOf<DynamicListFragment>()

        fun clearAllFragment() {
            fragments.clear()
        }

        fun addFragment(fragment: DynamicListFragment) {
            fragments.add(fragment)
        }

        fun refresh(position: Int) {
            // Refreshes only an existing index whose page view has been created; for example,
            // position -1 or a page not yet shown is skipped.
            if (position in 0 until fragments.size && fragments[position].view != null) {
                fragments[position].refresh()
            }
        }

        fun refreshCity(cityId: Int) {
            // Assumes page 0, the city page, exists, which holds once setAdapterFragment has run.
            fragments[0].refreshCity(cityId)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int) = fragments[position].hashCode().toLong()

        /**
         * Must use the same id rule as getItemId, or the adapter would keep or drop pages wrongly
         * after a rebuild.
         */
        override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }

        constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

        constructor(fragment: Fragment) : super(fragment)

        override fun createFragment(position: Int): DynamicListFragment {
            return fragments[position]
        }
    }

    /**
     * Request code for the edit screen, checked in onActivityResult.
     */
    private val ADD = 1011


    override fun initView() {
        // Assigned before the city lookup below and before the picker callback uses it.
        userDao = AppDatabase.getInstance(requireContext()).userDao()
        val dao = CityDao(requireActivity())
        val s = dao.queryCityName(userDao.getUserDynamicCityId())
        // Tag ids 5, 0 and 1 go to pages 0, 1 and 2 through setAdapterFragment.
        val nearby = TabBean(s, 5)
        val recommend = TabBean(getString(R.string.recommend), 0)
        val subscription = TabBean(getString(R.string.follow), 1)
        titleList = arrayListOf(nearby, recommend, subscription)
        vpAdapter = VpAdapter(this)
        mBinding.mDynamicVp.adapter = vpAdapter
        tabLayoutMediator =
            TabLayoutMediator(mBinding.mDynamicTab, mBinding.mDynamicVp.viewPager) { tab, position ->
                if (position < titleList.size) {
                    tab.text = titleList[position].title
                }
            }
        // Attached while the adapter is still empty; the notifyDataSetChanged in
        // setAdapterFragment makes the mediator rebuild the tabs with titles.
        tabLayoutMediator.attach()
        setAdapterFragment()
        mBinding.mDynamicTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // The selected tab shows an 18sp black label and unselected tabs a 16sp gray one;
            // currentTab records the position for reselect refreshes.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView = null
                val view = TextView(activity)
                view.textSize = 18f
                view.setTextColorRes(R.color.common_black)
                view.text = tab.text
                tab.customView = view
                currentTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
                val view = TextView(activity)
                view.textSize = 16f
                view.setTextColorRes(R.color.text_gray)
                view.text = tab.text
                tab.customView = view
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    // the first tab is the city tab: reselecting it opens the city picker
                    val cityPicker =
                        CityPicker(
                            activity,
                            mBinding.root,
                            mBinding.mDynamicTab.getTabAt(0)?.text?.toString() ?: "",
                            false
                        )
                    // Updates the label, the stored title (so later tab rebuilds keep the new
                    // city), page 0's city and the saved city id that the next initView reads.
                    cityPicker.setOnCitySelectListener { _, _, city, cityId, _, _ ->
                        tab.customView = null
                        val view = TextView(activity)
                        view.textSize = 18f
                        view.setTextColorRes(R.color.common_black)
                        view.text = city
                        titleList[0] = TabBean(city, 5)
                        tab.text = city
                        tab.customView = view
                        vpAdapter.refreshCity(cityId)
                        userDao.setUserDynamicCityId(cityId)
                    }
                    cityPicker.show()
                } else {
                    // Reselecting the recommend or follow tab reloads that page.
                    vpAdapter.refresh(currentTab)
                }
            }
        })
        // Opens on the recommend tab without animation.
        mBinding.mDynamicVp.setCurrentItem(1, false)
        mBinding.addDynamicTv.onClick {
            startActivityForResult(Internals.createIntent(activity!!, EditDynamicActivity::class.java, arrayOf()), ADD)
        }
        mBinding.mAvatarIv.onClick {
            // Gets the popup provider by router path and casts it to ShowPopProvider.
            val iProvider = ARouter.getInstance().build("/app/api").navigation() as ShowPopProvider
            iProvider.showMePop(requireContext(),requireActivity().lifecycle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the mediator so it no longer links the tab layout and pager after destruction.
        tabLayoutMediator.detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful post, switches to the follow tab and refreshes it; the refresh is
        // skipped if that page's view is not created yet.
        if(requestCode==ADD&&resultCode==Activity.RESULT_OK){
            mBinding.mDynamicVp.setCurrentItem(2)
            vpAdapter.refresh(2)
        }
    }

    private lateinit var vpAdapter: VpAdapter

    /**
     * Replaces every page with a new instance per title, so the new hash-based ids make the
     * adapter discard the old pages.
     */
    private fun setAdapterFragment() {
        vpAdapter.clearAllFragment()
        titleList.forEach {
            val homeFragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putInt("key_dynamic_tags", it.id)
            homeFragment.arguments = bundle
            vpAdapter.addFragment(homeFragment)
        }
        vpAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event) {
            is LoginRefresh -> {
                // A login change rebuilds all pages so that each list starts fresh.
                setAdapterFragment()
            }
        }
    }

    private lateinit var userDao: UserInfoDao
}
