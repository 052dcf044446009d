/*
 * Shows a three-column medal grid, either for the current user or from a list passed in the
 * intent. initData decides the mode. A non-empty JSON list under "business_content" is shown
 * directly and makes the screen read-only. Otherwise the presenter fetches the user's medals and
 * onMedalsListResult fills the grid. The mode chosen there also picks the title and decides
 * whether tapping a medal opens its detail popup.
 */
package com.solnerex.me.ui.activity.achievement

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.BarUtils
import com.solnerex.me.R
import com.solnerex.me.data.MedalListBean
import com.solnerex.me.databinding.ActivityAchievementBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.adapter.MedalListAdapter
import com.solnerex.me.ui.pop.AchievementDetailPop
import com.solnerex.provider.common.getResString
import com.solnerex.lib_db.getMyUserAvatar

/**
 * 勋章列表
 */
class AchievementActivity :
    BaseMvpActivity<ActivityAchievementBinding, AchievementPresenter>(), AchievementContract.View {

    private lateinit var mAdapter: MedalListAdapter

    //是自己查看 还是朋友查看
    private var isMine = true

    override fun performInject() {
        DaggerMineComponent.builder().activityComponent(mActivityComponent).mineModule(MineModule()).build().inject(this)
        // Attaching must follow inject, because inject is what sets mPresenter.
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView() = ActivityAchievementBinding.inflate(layoutInflater)

    override fun initView() {
        BarUtils.setStatusTextColor(false, this)
        mAdapter = MedalListAdapter(this).apply {
            setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<MedalListBean> {
                override fun onItemClick(item: MedalListBean, position: Int) {
                    // Only the user's own medals open the detail popup.
                    if (!isMine) {
                        return
                    }
                    XPopup.Builder(this@AchievementActivity)
                        .isLightStatusBar(true)
                        .hasBlurBg(true)
                        .hasShadowBg(true)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isLightStatusBar(true)
                        .asCustom(AchievementDetailPop(this@AchievementActivity, item))
                        .show()
                }
            })
        }
        mBinding.achievementRv.layoutManager = GridLayoutManager(this, 3)
        mBinding.achievementRv.adapter = mAdapter
    }

    override fun initData() {
        // A missing or unparsable extra gives null, which is treated the same as an empty list.
        val json = GsonUtils.fromJson<List<MedalListBean>?>(
            intent.getStringExtra("business_content"),
            object : TypeToken<List<MedalListBean>>() {}.type
        )
        if (json == null || json.isEmpty()) {
            mPresenter.getMedalsList()
            isMine = true
        } else {
            isMine = false
            mAdapter.setData(json)
            // The count is the size of the passed list with no achieved filter, so every passed
            // medal counts. For example, 5 items give have_done, a space, 5, then the unit text.
            mBinding.countTv.text = "${getResString(R.string.have_done)} ${json.size}${
                getResString(
                    R.string.unit_achievement
                )
            }"
        }

        val sp_user_icon = intent.getStringExtra("sp_user_icon")
        // Uses the avatar passed in the intent when present, otherwise the user's own stored
        // avatar.
        val avatar = sp_user_icon ?: getMyUserAvatar()
        mBinding.mHeadIv.loadUrl(avatar)
        mBinding.mNameTv.text = resources.getString(
            if (isMine) {
                R.string.mine_archived
            } else {
                R.string.his_archived
            }
        )
    }

    override fun onMedalsListResult(result: IdPageResp<MedalListBean>) {
        result.items?.let {
            mAdapter.setData(it)
            // Shows achieved over total. For example, 12 medals with 4 achieved give have_done
            // followed by 4/12. A null items list leaves both the grid and the count unchanged.
            mBinding.countTv.text = "${getResString(R.string.have_done)} ${it.filter {
                it.achieved
            }.size}/${it.size}"
        }
    }

    override fun loadData() {

    }
}
