/*
 * Shows the signed-in user's profile screen (avatar, name, follow, fan and visitor counts, level,
 * and two health readings) and links its rows to other screens. After Dagger injects MePresenter
 * in performInject, loadData asks the presenter for user info and for health types "2" and "3".
 * The presenter answers through onUserInfoResult and onGetTypeHealthInfoResult, which fill the
 * views. Data is reloaded on resume while the fragment is shown, on a hide/show change after an
 * error, when EditInfoActivity returns RESULT_OK, and on a LoginRefresh event. The isFragmentShow
 * and isDataError flags steer these reloads.
 */
package com.solnerex.me.ui.fragment.me

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.utils.AppBigDecimal
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.lib_db.getMyUserAvatar
import com.solnerex.lib_db.getMyUserId
import com.solnerex.lib_db.getMyUserName
import com.solnerex.me.R
import com.solnerex.me.data.TypeHealthInfoBean
import com.solnerex.me.databinding.FragmentMeBinding
import com.solnerex.me.di.component.DaggerMineFragmentComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.me.ui.activity.achievement.AchievementActivity
import com.solnerex.me.ui.activity.device.MyDeviceActivity
import com.solnerex.me.ui.activity.editInfo.EditInfoActivity
import com.solnerex.me.ui.activity.feedback.FeedBackActivity
import com.solnerex.me.ui.activity.followList.FollowListActivity
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataActivity
import com.solnerex.me.ui.activity.myVisit.MyVisitActivity
import com.solnerex.me.ui.activity.rank.RankActivity
import com.solnerex.me.ui.activity.settting.SettingActivity
import com.solnerex.provider.common.getBMIResult
import com.solnerex.provider.common.getLevelIconRes
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseMvpFragment<FragmentMeBinding,MePresenter>(),
    MeContract.View, EventBusSubscriber{

    /**
     * Request code sent with the EditInfoActivity launch in startActivityForResult.
     */
    private val MODIFY_INFO = 1
    /**
     * Starts true and is updated in onHiddenChanged, so onResume skips refetching while the
     * fragment is hidden.
     */
    private var isFragmentShow = true
    /**
     * Set by onError and cleared at the start of loadData, so onHiddenChanged retries only after a
     * failed load.
     */
    private var isDataError = false

    override fun performInject() {
        DaggerMineFragmentComponent.builder()
            .fragmentComponent(mFragmentComponent)
            .mineModule(MineModule())
            .build()
            .inject(this)
        // Must come after inject(), which supplies mPresenter.
        mPresenter.onAttach(this)

    }

    override fun getBinding( inflater: LayoutInflater, container: ViewGroup?): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        mBinding.apply {
            val userAvatar = getMyUserAvatar()
            // The locally stored avatar, with a default drawable, shows at once; onUserInfoResult
            // replaces it with the server avatar.
            headBgIv.loadUrl(userAvatar,R.drawable.ic_avatar_default)
            userHeadIv.loadUrl(userAvatar,R.drawable.ic_avatar_default)
            //我的成就
            mMedalRl.onClick {
                startActivity(Intent(activity!!, AchievementActivity::class.java))
            }

            //设置
            mSettingRl.onClick {
                startActivity(Intent(activity!!, SettingActivity::class.java))
            }

            //动态
            mDynamicRl.onClick {
                ARouter.getInstance().build("/dynamicCenter/selfList").navigation()
            }

            //排行榜
            mRankingListRl.onClick {
                startActivity(Intent(activity!!, RankActivity::class.java))
            }

            //我的健康
            myHealthRl.onClick {
                startActivity(Intent(activity!!, MyHealthDataActivity::class.java))
            }

            //我的设备
            mDeviceRl.onClick {
                // Passes the address of the user's first stored device as "device_address", or
                // null when no device is stored.
                Internals.internalStartActivity(activity!!, MyDeviceActivity::class.java, arrayOf("device_address" to AppDatabase.getInstance(activity!!).deviceDao().getUserAllDevice().firstOrNull()?.address))
            }

            userNameTv.text = getMyUserName()

            //用户信息
            userHeadIv.onClick {
                // Launched for a result so that onActivityResult can refetch the profile after
                // edits.
                startActivityForResult(Internals.createIntent(activity!!, EditInfoActivity::class.java, arrayOf()),MODIFY_INFO)
            }

            //关注，粉丝，访客
            mFocusLl.onClick {
                // The three rows pass the same user id and differ only in follow_type: 0 here, 1
                // for followers, 2 for visitors.
                Internals.internalStartActivity(activity!!, FollowListActivity::class.java, arrayOf(
                    "key_user_id" to getMyUserId(),
                    "follow_type"  to 0))
            }
            mFollowLl.onClick {
                Internals.internalStartActivity(activity!!, FollowListActivity::class.java, arrayOf(
                    "key_user_id" to getMyUserId(),
                    "follow_type"  to 1))
            }
            mVisitLl.onClick {
                Internals.internalStartActivity(activity!!, MyVisitActivity::class.java, arrayOf(
                    "key_user_id" to getMyUserId(),
                    "follow_type"  to 2))
            }
            //运动数据
            mExerciseDataRl.onClick {
                ARouter.getInstance().build("/app/exerciseData").navigation()
            }
            //意见反馈
            mFeedbackRl.onClick {
                startActivity(Intent(activity!!, FeedBackActivity::class.java))
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume while the fragment is visible, so counts stay current after
        // returning from other screens.
        if (isFragmentShow)
            loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Kept for onResume; the retry below also runs when the fragment is being hidden, if the
        // last load failed.
        isFragmentShow = !hidden
        if(isDataError)
            loadData()
    }


    private fun loadData(){
        // Cleared before the three requests, so an error from any one of them sets it again.
        isDataError = false
        mPresenter.getUserInfo()
        // The same type codes are matched in onGetTypeHealthInfoResult to pick the height-row
        // views or the BMI views.
        mPresenter.getTypeHealthInfo("2")
        mPresenter.getTypeHealthInfo("3")
    }

    override fun onUserInfoResult(result: UserInfoBean) {
        mBinding.apply {
            focusNumTv.text = "${result.followings}"
            followNumTv.text = "${result.followers}"
            vistorNumTv.text = "${result.visitors}"
            userIntroTv.text =  result.introduce
            userLevelIv.setImageResource(getLevelIconRes(result.level))
            // Shows progress toward the next level, e.g. currentScore 120 and nextLevelScore 300
            // give "120/300".
            userLevelTv.text = result.currentScore.toString()+"/"+result.nextLevelScore.toString()
            val userAvatar = result.avatar
            userNameTv.text = result.nickname
            // Unlike initView, no placeholder drawable is given here.
            headBgIv.loadUrl(userAvatar)
            userHeadIv.loadUrl(userAvatar)

        }
    }

    override fun onError(text: String) {
        super.onError(text)
        isDataError = true
    }

    /**
     * The type string from the presenter selects the views to fill; any type other than "2" or "3"
     * changes nothing.
     */
    override fun onGetTypeHealthInfoResult(type: String, result: TypeHealthInfoBean) {
        mBinding.apply {
            if(type == "2"){
                heightTv.text = result.value.toString()
                // Selected only when value is strictly greater than lastValue, so an equal reading
                // shows the same state as a drop.
                heightUpOrDownIv.setSelected(result.value > result.lastValue)
                // The difference from AppBigDecimal.substract (argument 1) is shown as an absolute
                // value with a "kg" suffix, so the sign is dropped and only the arrow shows the
                // direction.
                heightChangeTv.text = "${Math.abs(AppBigDecimal.substract(result.value.toString(),result.lastValue.toString(),1).toFloat())}kg"
            }else if(type == "3"){
                BMITv.text = result.value.toString()
                BMIUpOrDownIv.setSelected(result.value > result.lastValue)
                BMIChangeTv.text = Math.abs(AppBigDecimal.substract(result.value.toString(),result.lastValue.toString(),1).toFloat()).toString()
                BMIResultTv.text = getBMIResult(result.value)
                // Converts updatedAt from DateUtils.datePattern to the month-day format and
                // prefixes it with the update_at string.
                lastUpdateTv.text = getString(R.string.update_at) + " "+DateUtils.dateFormatChange(result.updatedAt,DateUtils.datePattern,DateUtils.FORMAT_MONTH_DAY)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK triggers a profile refetch; the health data is not
        // reloaded here.
        if(resultCode == Activity.RESULT_OK){
            mPresenter.getUserInfo()
        }
    }

    /**
     * Delivered on the main thread so the view updates in the presenter callbacks are made there;
     * only LoginRefresh is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when(event){
            is LoginRefresh ->{
                //刷新界面
                mPresenter.getUserInfo()
            }
            else ->{
            }
        }
    }

}
