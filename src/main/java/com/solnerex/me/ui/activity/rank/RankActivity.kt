/*
 * Shows a ranking screen. RankActivity gets RankPresenter through Dagger and asks it for the list
 * in loadData. The presenter calls back getRankListResult with RankListData, which fills the
 * user's own row and hands rankList to RankAdapter. The date label shows yesterday until the
 * server date arrives and replaces it.
 */
package com.solnerex.me.ui.activity.rank

import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.me.R
import com.solnerex.me.data.RankListData
import com.solnerex.me.databinding.ActivityRankBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.adapter.RankAdapter

class RankActivity : BaseMvpActivity<ActivityRankBinding, RankPresenter>(), RankContract.View {

    private lateinit var mAdapter: RankAdapter
    override fun layoutBindingView(): ActivityRankBinding =
        ActivityRankBinding.inflate(layoutInflater)

    override fun performInject() {
        DaggerMineComponent
            .builder()
            .activityComponent(mActivityComponent)
            .mineModule(MineModule())
            .build()
            .inject(this)
        // Attach only after inject(this), because mPresenter is a field that the component fills.
        mPresenter.onAttach(this)
    }

    override fun initView() {
        mAdapter = RankAdapter(this)
        mBinding.rankDateTv.text = DateUtils.getYesterday("MM / dd")
        mBinding.rankListRv.adapter = mAdapter
    }

    override fun initData() {
    }

    override fun loadData() {
        mPresenter.getRankList()
    }

    override fun getRankListResult(result: RankListData) {
        mBinding.rankDateTv.text = DateUtils.dateFormatChange(
            result.date,
            DateUtils.FORMAT_SHORT,
            "MM / dd"
        )

        // Ranks above 2 show as text and ranks 0 to 2 show a badge image; a negative rank shows
        // neither.
        mBinding.itemNoTv.setVisible(result.selfRank.rank > 2)
        mBinding.itemNoIv.setVisible(result.selfRank.rank in 0..2)
        mBinding.itemNoTv.text = "${result.selfRank.rank}"

        // When calories is exactly 0F, the no-exercise message replaces the ranking row.
        mBinding.mRankingLl.setVisible(result.selfRank.calories != 0F)
        mBinding.noExerciseTv.setVisible(result.selfRank.calories == 0F)
        mBinding.mNumberTv.text = NumberConverter.formatNumberShow(result.selfRank.calories)
        mBinding.itemNoIv.setImageResource(
            when (result.selfRank.rank) {
                2 -> R.drawable.ic_no_2
                1 -> R.drawable.ic_no_1
                else -> R.drawable.ic_no_1
            }
        )
        mBinding.mNameTv.text = result.selfRank.user.nickname
        mBinding.mHeadIv.loadUrl(result.selfRank.user.avatar, R.drawable.ic_avatar_default)
        mAdapter.setData(result.rankList)
    }
}
