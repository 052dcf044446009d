/*
 * Shows the user's exercise summary on a shareable card and sends a snapshot of that card to a
 * share target. initData reads a list of SummaryData from the intent, builds four period tabs and
 * fills the card for the today type. Selecting a tab maps its position to a summary type and
 * refills the same views through setOtherCaloriesShow. The share button opens a bottom popup, and
 * each choice renders shareView to a bitmap at tap time, then opens an editor route, shares it
 * through the system, saves it, or passes it to a UMeng ShareAction. onActivityResult forwards
 * results to UMShareAPI so the share SDK receives replies from platform apps.
 */
package com.solnerex.community.ui.activity.exerciseShare

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.util.XPopupUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.solnerex.baselibrary.data.SummaryData
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.util.BarUtils
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.baselibrary.util.PictureStorageUtils
import com.solnerex.community.R
import com.solnerex.community.databinding.ActivityExerciseShareBinding
import com.solnerex.lib_db.getMyUser
import com.solnerex.lib_db.getMyUserAvatar
import com.solnerex.lib_db.getMyUserName
import com.solnerex.lib_um.BottomSharePop
import com.solnerex.lib_um.ShareType
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.lib_um.getShareListInland
import com.solnerex.provider.common.saveImage
import com.solnerex.provider.common.shareImage

/**
 * @Description: 运动分享页面、
 *
 */
class ExerciseShareActivity : BaseActivity<ActivityExerciseShareBinding>(){

    /**
     * Tab labels, in the same order as the position-to-type mapping in the tab listener: today, 7
     * days, 30 days, total.
     */
    private lateinit var tabList: List<String>
    /**
     * Stays null when the intent carries no list under the key, and setOtherCaloriesShow then
     * returns without touching any view.
     */
    private var summaryData: List<SummaryData>? = null

    override fun layoutBindingView(): ActivityExerciseShareBinding {
        return ActivityExerciseShareBinding.inflate(layoutInflater)
    }

    override fun initMvp() {

    }


    override fun loadData() {

    }

    override fun initData() {
        tabList = arrayListOf(
            resources.getString(R.string.type_today),
            resources.getString(R.string.type_7),
            resources.getString(R.string.type_30),
            resources.getString(R.string.type_total)
        )

       summaryData = this.intent.getParcelableArrayListExtra("business_content")

        // Type 2 is today, which matches tab 0, the first tab added.
        setOtherCaloriesShow(2)

        loadUrl(mBinding.mHeadIv,getMyUserAvatar())
        mBinding.mNameTv.text = getMyUserName()

        // Tabs are added in list order, so a tab's position equals its index in tabList.
        for (i in tabList) {
            mBinding.shareTab.addTab(mBinding.shareTab.newTab().setText(i))
        }
    }

    override fun initView() {
        BarUtils.setStatusTextColor(false, this)

        // Gender 0 gets the first variant of both images, and any other value, including a missing
        // user, gets the second.
        mBinding.cardBgIv.setImageResource(
            if(getMyUser()?.gender ==0)
                R.drawable.bg_share_exercise_1
            else
                R.drawable.bg_share_exercise_2
        )
        mBinding.bodyIv.setImageResource(
            if(getMyUser()?.gender ==0)
                R.drawable.ic_share_bone_1
            else
                R.drawable.ic_share_bone_2
        )

        // tab position -> summary type: 0 today(2), 1 seven days(3), 2 thirty days(4), other total(1)
        mBinding.shareTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example, position 1 gives type 3, which shows the 7-day entry under the
                // 7-day label. Re-tapping the selected tab does nothing, because onTabReselected
                // is empty.
                setOtherCaloriesShow(
                    when (tab.position) {
                        0 -> 2
                        1 -> 3
                        2 -> 4
                        else -> 1
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding.shareBtn.onClick {

            // isDestroyOnDismiss(true) throws the popup away when it closes, so each tap builds a
            // new one with a fresh share list.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupType(PopupType.Bottom)
                .asCustom(
                    BottomSharePop(
                        this,getShareListInland(ShareType.EXERCISE,true),
                        object : BottomSharePop.OnSelectListener {
                            override fun onSelect(item: ShareActionBean, position: Int) {
                                // Entries with the MORE platform are told apart only by their
                                // icon, and an icon other than the three handled ones does
                                // nothing.
                                if(item.platform == SHARE_MEDIA.MORE){

                                    when(item.icon){
                                        R.drawable.ic_share_dynamic ->{
                                            // The snapshot is written to the cache under a
                                            // timestamp-prefixed name, and the returned path
                                            // string is passed to the editor route under
                                            // "business_content".
                                            ARouter.getInstance()
                                                .build("/dynamicCenter/edit")
                                                .withString(
                                                    "business_content",
                                                    PictureStorageUtils.saveInCache(
                                                        XPopupUtils.view2Bitmap(mBinding.shareView),System.currentTimeMillis().toString() + "exercise_share_img"
                                                    )
                                                )
                                                .navigation()
                                        }

                                        R.drawable.ic_share_more ->{
                                            shareImage(
                                                this@ExerciseShareActivity,PictureStorageUtils.saveInCache(
                                                    XPopupUtils.view2Bitmap(mBinding.shareView),System.currentTimeMillis().toString() + "exercise_share_img"
                                                )
                                            )
                                        }
                                        // Saving passes the bitmap straight to saveImage, without
                                        // first writing a cache file.
                                        R.drawable.ic_share_save ->{
                                            saveImage(
                                                this@ExerciseShareActivity,
                                                XPopupUtils.view2Bitmap(mBinding.shareView))
                                        }
                                    }


                                }else{
                                    // The bitmap is taken when the item is tapped, so it shows
                                    // whichever tab is selected at that moment.
                                    val image = UMImage(
                                        this@ExerciseShareActivity,
                                        XPopupUtils.view2Bitmap(mBinding.shareView)
                                    )

                                    ShareAction(this@ExerciseShareActivity)
                                        .setPlatform(item.platform)
                                        .withMedia(image)
                                        .setCallback(object : UMShareListener {
                                            // All four callbacks are empty, so the result of a
                                            // share, whether it succeeds, fails or is cancelled,
                                            // is not reported in this screen.
                                            override fun onStart(p0: SHARE_MEDIA?) {

                                            }

                                            override fun onResult(p0: SHARE_MEDIA?) {

                                            }

                                            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                                            }

                                            override fun onCancel(p0: SHARE_MEDIA?) {

                                            }
                                        })
                                        .share()
                                }

                            }
                        }
                    ))
                .show()

        }
    }



    /**
     * Uses the first entry whose type matches. If no entry has that type, all four figures show 0
     * but the labels still update. For example, type 4 with no 30-day entry shows zeros under the
     * 30-day label.
     */
    private fun setOtherCaloriesShow(type:Int) {
        val caloriesBean = (summaryData ?: return).find { it.type ==type }

        mBinding.caloriesTv.text = NumberConverter.formatNumberShow(caloriesBean?.calories ?: 0)
        mBinding.distanceTv.text = NumberConverter.formatNumberShow(caloriesBean?.pullDistance ?: 0)
        mBinding.durationTv.text = DateUtils.getMinuteFormat(
            caloriesBean?.duration ?: 0
        )
        mBinding.timesTv.text = NumberConverter.formatNumberShow(caloriesBean?.pullTimes ?: 0)

        // Any type other than 2, 3 or 4 is labelled as the total.
        mBinding.typeNameTv.text = when (type) {
            2 -> {
                getString(R.string.today_exercise_data)
            }
            3 -> {
                getString(R.string.type_7_data)
            }
            4 -> {
                getString(R.string.type_30_data)
            }
            else -> {
                resources.getString(R.string.total_text)
            }
        }
        // The date is today's date in MM/dd form, not a date taken from the summary, so it reads
        // the same on every tab.
        mBinding.dateTv.text = DateUtils.getNow("MM/dd") + " " + getString(R.string.share_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Platform apps return their share results through this activity, so the results must
        // reach the UMeng SDK here for it to complete the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
