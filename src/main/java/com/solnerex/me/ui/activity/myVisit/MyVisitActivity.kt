/*
 * Lists the users who visited the current user's profile and lets the follow button on each row be
 * toggled. initView asks the presenter for the list, and getListResult fills the adapter and sets
 * the footer text. Follow taps go through the presenter, whose reply comes back in
 * onFollowAddOrDelete to broadcast the change and redraw that row.
 */
package com.solnerex.me.ui.activity.myVisit

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.me.R
import com.solnerex.me.databinding.ActivityMyVisitBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.adapter.FollowListAdapter
import com.solnerex.provider.common.getResString
import org.greenrobot.eventbus.EventBus

class MyVisitActivity : BaseRecyclerMvpTActivity<ActivityMyVisitBinding, MyVisitPresenter,UserDetail>(),
    MyVisitContract.View {

    private lateinit var mAdapter: FollowListAdapter

    private var uid = ""

    override fun layoutBindingView(): ActivityMyVisitBinding {
        return ActivityMyVisitBinding.inflate(layoutInflater)
    }

    override fun performInject() {
        DaggerMineComponent.builder()
            .activityComponent(mActivityComponent)
            .mineModule(MineModule())
            .userModule(UserModule())
            .build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun initData() {
        mAdapter = FollowListAdapter(this,2)
        mAdapter.setListener(object : FollowListAdapter.OnChangeFollowListener {
            override fun onChangeFollow(userDetail: UserDetail, position: Int) {
                mPresenter.followAddOrDelete(userDetail, position)
            }
        })
        mBinding.visitRv.adapter = mAdapter
    }

    private var first = true

    override fun initView() {
        loadListData()
    }

    override fun loadListData() {
        mPresenter.getVisits()
    }

    override fun getListResult(result: IdPageResp<UserDetail>) {
        total = result.total
        if (result.hasNext) {
            // The footer text is a static field on ClassicsFooter, so it applies to every
            // ClassicsFooter. When more visitors exist, it shows how many were loaded; for
            // example, 20 items are formatted into footer_only_near.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = String.format(
                getResString(R.string.footer_only_near),
                result.items.size
            )
        } else {
            ClassicsFooter.REFRESH_FOOTER_NOTHING =
                getResString(R.string.footer_no_more_person)
        }
        // The refresh layout is set up only with the first result, so later reloads reuse it.
        if (first) {
            initRefreshLayout(mBinding.visitRefresh, isCanloadMore = true, isAutoRefresh = false)
            first = false
        }
        mAdapter.setData(result.items)
        // Load-more is marked finished after every result, since loadListData re-requests the same
        // list without a page value.
        mBinding.visitRefresh.setNoMoreData(true)
        finishLoad()
    }

    override fun onFollowAddOrDelete(userDetail: UserDetail, position: Int) {
        // userDetail.followed already holds the new state here, because the presenter flips it
        // before calling back.
        EventBus.getDefault().post(FollowChangeEvent(userDetail.uid, userDetail.followed))
        mAdapter.notifyItemChanged(position, "follow")
    }
}
