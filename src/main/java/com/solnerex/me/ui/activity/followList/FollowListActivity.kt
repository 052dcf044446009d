/*
 * Shows a paged list of the users someone follows or is followed by, and lets the user toggle
 * following on each row. The intent's follow_type picks the mode and key_user_id picks the user.
 * loadListData asks the presenter for the matching page using the base class's lastId cursor, and
 * getListResult passes that page to onListResult. A row's follow button goes from the adapter
 * listener to presenter.followAddOrDelete and back to onFollowAddOrDelete.
 */
package com.solnerex.me.ui.activity.followList

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.me.R
import com.solnerex.me.databinding.ActivityFollowListBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.adapter.FollowListAdapter
import com.solnerex.provider.common.getResString

import org.greenrobot.eventbus.EventBus

class FollowListActivity :
    BaseRecyclerMvpTActivity<ActivityFollowListBinding, FollowListPresenter, UserDetail>(),
    FollowListContract.View {

    private var type: Int = 0
    private var uid: String = ""

    private lateinit var mAdapter: FollowListAdapter

    override fun layoutBindingView() = ActivityFollowListBinding.inflate(layoutInflater)

    override fun performInject() {
        DaggerMineComponent.builder()
            .activityComponent(mActivityComponent)
            .mineModule(MineModule())
            .userModule(UserModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun initView() {

    }

    override fun initData() {
        // 0 means followings and 1 means followers; any other value leaves the title blank and
        // makes loadListData request nothing.
        type = intent.getIntExtra("follow_type", 0)
        uid = intent.getStringExtra("key_user_id")?:""
        mAdapter = FollowListAdapter(this@FollowListActivity, type)
        mAdapter.setListener(object : FollowListAdapter.OnChangeFollowListener {
            override fun onChangeFollow(userDetail: UserDetail, position: Int) {
                mPresenter.followAddOrDelete(userDetail, position)
            }
        })
        // This is assigned on the class rather than on an instance, so the no-more text applies to
        // every ClassicsFooter that reads it afterwards.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getResString(R.string.footer_no_more_person)
        initRefreshLayout(mBinding.followRefresh, true, true)
        mBinding.followRv.isNestedScrollingEnabled = false
        mBinding.followRv.adapter = mAdapter

        mBinding.followHead.setTitleText(
            when (type) {
                0 -> getResString(R.string.title_following)
                1 -> getResString(R.string.title_followers)
                else -> ""
            }
        )
    }

    override fun loadListData() {
        when (type) {
            0 -> mPresenter.getFollowings(uid, lastId)
            1 -> mPresenter.getFollowers(uid, lastId)
        }
    }

    override fun getListResult(result: IdPageResp<UserDetail>) {
        onListResult(mAdapter, result)
    }

    override fun onFollowAddOrDelete(userDetail: UserDetail, position: Int) {
        // The presenter has already flipped userDetail.followed, so the event carries the new
        // state, and the "follow" payload lets the adapter rebind just that part of the row.
        EventBus.getDefault().post(FollowChangeEvent(userDetail.uid, userDetail.followed))
        mAdapter.notifyItemChanged(position, "follow")
    }

}
