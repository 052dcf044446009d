/*
 * Shows a training plan's detail screen. It reads the plan id and cover from the launching intent,
 * hosts a dynamic-list fragment, asks the presenter for the plan, and fills the header, stats and
 * video list from the result. The main button runs a small state machine held in `state`: it
 * downloads uncached videos one at a time, pauses by disposing the current subscription, and
 * launches a training screen once everything is cached. The launching intent is reused: the loaded
 * plan is stored in it as "business_content", and it is retargeted with setClass before each
 * launch. loadData relies on planId having been set by initData.
 */
package com.solnerex.plan.ui.activity.planDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.downlaod.FileSDCardUtil
import com.solnerex.baselibrary.eventbus.CustomPlanChangeEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setBackgroundColorRes
import com.solnerex.baselibrary.ext.setImageTintColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.BarUtils
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.plan.R
import com.solnerex.plan.core.ValueType
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ActivityPlanDetailV2Binding
import com.solnerex.plan.di.component.DaggerPlanComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.activity.PlanDateActivity
import com.solnerex.plan.ui.activity.customPlan.CustomPlanActivity
import com.solnerex.plan.ui.activity.videoPlayer.NoDeviceTrainingActivity
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerActivity
import com.solnerex.plan.ui.adapter.VideoListAdapter
import com.solnerex.plan.ui.pop.RulerViewPop
import com.solnerex.plan.ui.pop.VideoPlayerPop
import com.solnerex.provider.common.getDownloadFile
import com.solnerex.provider.common.getTrainingStrength
import com.solnerex.rxdownload.download
import com.solnerex.rxdownload.task.Task
import com.solnerex.rxdownload.utils.safeDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.greenrobot.eventbus.EventBus

class PlanDetailActivity : BaseMvpActivity<ActivityPlanDetailV2Binding, PlanDetailPresenter>(), PlanDetailContract.View {

    /**
     * Assigned in initView, so initView must run before getPlanDetailResult delivers data.
     */
    private lateinit var videoAdapter: VideoListAdapter
    /**
     * Stays null until a result with non-null items arrives; until then onStartClick does nothing.
     */
    var planDetail: PlanDetail? = null
    private var state = NORMAL//按钮状态
    private var disposable: Disposable? = null//下载订阅
    /**
     * Holds the distinct URLs of videos whose local file is missing or has the wrong size. It is
     * rebuilt on every load and is the list that downloadVideo walks by index.
     */
    private var noCacheList = mutableListOf<String>()//未缓存视频列表
    private var cover: String = ""
    /**
     * Empty when the extra is missing. Besides the fetch, it also suffixes the MMKV key that
     * stores this plan's strength percent.
     */
    var planId: String = ""

    companion object {
        const val NORMAL = 0//未下载未开始状态
        const val STARTED = 1//进行中状态
        const val PAUSED = 2//暂停中状态
        const val COMPLETED = 3//完成状态
        const val FAILED = 4//失败状态
    }

    override fun layoutBindingView() = ActivityPlanDetailV2Binding.inflate(layoutInflater)

    override fun initData() {
        cover = intent.getStringExtra("key_plan_cover").orEmpty()
        if (cover.isNotEmpty()) mBinding.planIv.loadUrl(cover)
        planId = intent.getStringExtra("key_plan_id").orEmpty()
        // The fragment is resolved by route path and cast to Fragment. The cast throws if
        // navigation returns null or another type.
        val fragment = ARouter.getInstance().build("/dynamicCenter/listFragment").navigation() as Fragment
        val bundle = Bundle()
        bundle.putInt("key_dynamic_tags", 2)
        bundle.putString("business_id", planId)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of possibly losing it on restore.
        supportFragmentManager.beginTransaction().replace(R.id.planDynamicFragment, fragment).commitAllowingStateLoss()
    }

    override fun initView() {
        BarUtils.setStatusTextColor(false, this)
        with(mBinding) {
            // The toolbar switches at a threshold of half the image height minus the toolbar
            // height. For example, with a 600px image and a 120px toolbar, scrollY below 180 gives
            // a transparent bar, white icons and an empty title. At 180 or more, the bar turns
            // white, the icons turn black and the title is copied from imageTitleTv.
            appBarLayout.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY < planIv.height / 2 - toolbar.height) {
                    toolbar.setBackgroundColorRes(R.color.transparent)
                    backIv.setImageTintColorRes(R.color.common_white)
                    moreIv.setImageTintColorRes(R.color.common_white)
                    BarUtils.setStatusTextColor(false, this@PlanDetailActivity)
                    mBinding.titleTv.text = ""
                } else {
                    toolbar.setBackgroundColorRes(R.color.common_white)
                    backIv.setImageTintColorRes(R.color.common_black)
                    moreIv.setImageTintColorRes(R.color.common_black)
                    mBinding.titleTv.text = imageTitleTv.text
                    BarUtils.setStatusTextColor(true, this@PlanDetailActivity)
                }
            }
            videoAdapter = VideoListAdapter(this@PlanDetailActivity)
            planRv.adapter = videoAdapter
            planRv.addItemDecoration(
                GridItemDecoration.Builder(this@PlanDetailActivity)
                    .setHorizontalSpan(DpPxUtils.dp2px(resources, 1f))
                    .setColorResource(R.color.bg_gray)
                    .build()
            )
            backIv.onClick {
                onBackPressed()
            }
        }
    }

    override fun loadData() {
        // Also called from videoTrainingLauncher on RESULT_OK, so returning from a finished
        // session recomputes the cache list and button state.
        mPresenter.getPlanDetail(planId)
    }

    /**
     * Builds the Dagger component, injects the presenter and attaches this view. mPresenter must
     * be ready before loadData uses it.
     */
    override fun performInject() {
        DaggerPlanComponent.builder().activityComponent(mActivityComponent).planModule(PlanModule()).build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. A RESULT_OK from the custom-plan screen closes this page.
     */
    val customLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        //若返回值是RESULT_OK，关闭当前页面
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private val videoTrainingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    /**
     * Returns early when items is null, leaving the previous planDetail and UI untouched.
     * Otherwise it stores the plan in the intent so that every later launch through this intent
     * carries it.
     */
    override fun getPlanDetailResult(result: PlanDetail) {
        if (result.items == null) return
        planDetail = result
        intent.putExtra("business_content", result)
        mBinding.planIv.loadUrl(result.cover)
        mBinding.planDesTv.text = result.description
        mBinding.imageTitleTv.text = result.name
        mBinding.timeNumberTv.text = String.format(getString(R.string.weekly_time), result.frequency)
        // A stored value of 1f, also the default, means unchanged strength.
        setPercentText(MMKV.defaultMMKV().decodeFloat("key_plan_strength_percent_" + planId, 1f))
        // For official plans (type 0), duration is divided by 60 with integer math, so 1830 shows
        // as 30 plus the minute unit. A null duration counts as 0. Other types show the custom
        // label.
        mBinding.planDurationTv.text = if (result.type == 0) "${(result.duration ?: 0) / 60}${getString(R.string.minute_unit)}"
        else getString(R.string.custom)
        mBinding.planStrengthTv.text = if (result.type == 0) getTrainingStrength(result.level ?: 0)
        else getString(R.string.custom)
        mBinding.caloriesTv.text = if (result.type == 0) result.calories.toString()
        else getString(R.string.custom)
        // Inside this branch type is never 0, so both setVisible calls hide their views. Only
        // custom plans get the more menu and the modify label.
        if (result.type != 0) {
            mBinding.officialGroup.setVisible(result.type == 0)
            mBinding.planDynamicFragment.setVisible(result.type == 0)
            mBinding.moreIv.setVisible(true)
            mBinding.moreIv.onClick {
                // The menu has a single entry, so the click ignores position and always requests
                // deletion.
                XPopup.Builder(this).hasShadowBg(true).asBottomList(
                    null, arrayOf(getString(R.string.delete))
                ) { position, text ->
                    mPresenter.deleteCustomPlanById(result.id)
                }.show()
            }
            mBinding.customTv.text = getString(R.string.modify)
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its intrinsic size first.
            val drawable = ContextCompat.getDrawable(this@PlanDetailActivity, R.drawable.ic_custom_edit)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.customTv.setCompoundDrawables(null, drawable, null, null)
        }
        val filterList = mutableListOf<VideoBean>()
        result.items.forEach {
            val videoFile = getDownloadFile(it.video)
            // A video counts as cached only if its file exists and its length equals videoSize
            // exactly; a partial file is queued again.
            if (!(videoFile.exists() && videoFile.length() == it.videoSize.toLong())) {
                filterList.add(it)
            }
        }
        // Each load replaces the list with the distinct videos still to fetch.
        noCacheList = filterList.map { it.video }.distinct().toMutableList()
        // An empty list marks the plan ready to train at once; otherwise the button starts
        // downloading.
        state = if (noCacheList.isEmpty()) COMPLETED else NORMAL
        val list: MutableList<VideoBean>
        if (result.items.size > 3) {
            // With more than three videos, only the first three are shown. For example, with 5
            // items, 3 rows appear, and the expand button swaps in all 5 once and hides itself.
            list = result.items.take(3) as MutableList<VideoBean>
            videoAdapter.setData(list)
            mBinding.expandTv.setVisible(true)
            mBinding.expandTv.onClick {
                videoAdapter.setData(result.items)
                mBinding.expandTv.setVisible(false)
            }
        } else {
            videoAdapter.setData(result.items)
            mBinding.expandTv.setVisible(false)
        }
        // Positions map onto the full list. While collapsed, the visible rows are its first three,
        // so the index matches.
        videoAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<VideoBean> {
            override fun onItemClick(data: VideoBean, position: Int) {
                showVideoPop(result.items, position)
            }
        })
        // Only status 1 enables the button. Status 0 shows the offline label; any other status
        // shows the start label but stays disabled.
        mBinding.downloadProgress.isEnabled = result.status == 1
        mBinding.downloadProgress.text = getString(if (result.status == 0) R.string.plan_offline else R.string.start_training)
        mBinding.downloadProgress.onClick {
            onStartClick()
        }
        // Offline plans get a toast. Plans whose videos all have device 0 get only an info dialog.
        // Official plans must confirm creating a copy, while custom plans go straight to editing.
        // Both routes launch the same intent, retargeted to CustomPlanActivity.
        mBinding.customTv.onClick {
            if (result.status == 0) {
                toast(getString(R.string.plan_offline_tip))
                return@onClick
            }
            // all returns true on an empty list, so a plan with no items counts as no-device. A
            // null result, from null planDetail or items, is treated as false.
            val allWithNoDevice = planDetail?.items?.all { it.device == 0 }
            if (allWithNoDevice == true) {
                //无设备训练
                XPopup.Builder(this@PlanDetailActivity).asConfirm(null, getString(R.string.no_device_custom_tip),
                    getString(R.string.cancel), getString(R.string.confirm), {}, {}, true).show()
            } else {
                if (result.type == 0) {
                    XPopup.Builder(this@PlanDetailActivity).asConfirm(
                        null, getString(R.string.create_custom),
                        getString(R.string.cancel), getString(R.string.create),
                        {
                            intent.setClass(this@PlanDetailActivity, CustomPlanActivity::class.java)
                            customLauncher.launch(intent)
                        }, {}, false, R.layout.pop_create_custom
                    ).show()
                } else {
                    intent.setClass(this@PlanDetailActivity, CustomPlanActivity::class.java)
                    customLauncher.launch(intent)
                }
            }
        }
        // timeBtn and dateTv run the same action: open PlanDateActivity with the plan, unless it
        // is offline.
        mBinding.timeBtn.onClick {
            if (result.status == 0) {
                toast(getString(R.string.plan_offline_tip))
            } else {
                Internals.internalStartActivity(this@PlanDetailActivity, PlanDateActivity::class.java, arrayOf("business_content" to result))
            }
        }
        mBinding.dateTv.onClick {
            if (result.status == 0) {
                toast(getString(R.string.plan_offline_tip))
            } else {
                Internals.internalStartActivity(this@PlanDetailActivity, PlanDateActivity::class.java, arrayOf("business_content" to result))
            }
        }
        mBinding.strengthPercentBtn.onClick {
            if (result.status == 0) {
                toast(getString(R.string.plan_offline_tip))
            } else {
                val allWithNoDevice = planDetail?.items?.all { it.device == 0 }
                if (allWithNoDevice == true) {
                    //无设备训练
                    XPopup.Builder(this@PlanDetailActivity).asConfirm(
                        null, getString(R.string.no_device_strength_tip),
                        getString(R.string.cancel), getString(R.string.confirm), {}, {}, true
                    ).show()
                } else {
                    // The ruler works in percent, so a stored 1.2 opens at 120. The callback
                    // divides by 100 again, then updates the label and persists the fraction.
                    val pop = RulerViewPop(this@PlanDetailActivity, ValueType.PERCENT,
                        MMKV.defaultMMKV().decodeFloat("key_plan_strength_percent_" + planId, 1f) * 100,
                        object : RulerViewPop.OnStrengthChangedListener {
                            override fun onStrengthChanged(currentValue: Float) {
                                val value = currentValue / 100
                                setPercentText(value)
                                MMKV.defaultMMKV().encode("key_plan_strength_percent_" + planId, value)
                            }
                        })
                    pop.showPopupWindow(mBinding.root)
                }
            }
        }
    }

    /**
     * The popup is 80% of the screen height and destroyed on dismiss. Its start button goes
     * through onStartClick, so starting from the preview follows the same download-or-train rules.
     */
    private fun showVideoPop(videoList: List<VideoBean>, currentPosition: Int) {
        XPopup.Builder(this).isLightStatusBar(true).hasShadowBg(true).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isDestroyOnDismiss(true).isLightStatusBar(true)
            .popupHeight((ScreenUtils.getScreenHeight() * 0.8).toInt())
            .asCustom(VideoPlayerPop(this, videoList, currentPosition, object : VideoPlayerPop.OnStartListener {
                override fun onStart() {
                    onStartClick()
                }
            })).show()
    }

    /**
     * In COMPLETED, no-device plans open NoDeviceTrainingActivity. Other plans need at least one
     * entry in BluetoothService.bleMap, otherwise the connect dialog is shown. Both training
     * launches reload on RESULT_OK.
     */
    private fun onStartClick() {
        planDetail?.let { planDetail ->
            when (state) {
                COMPLETED -> {
                    //无设备训练
                    val allWithNoDevice = planDetail.items?.all { it.device == 0 }
                    if (allWithNoDevice == true) {
                        intent.setClass(this@PlanDetailActivity, NoDeviceTrainingActivity::class.java)
                        videoTrainingLauncher.launch(intent)
                    } else {
                        if (BluetoothService.bleMap.isEmpty()) {
                            showDeviceConnectPop()
                        } else {
                            intent.setClass(this@PlanDetailActivity, VideoPlayerActivity::class.java)
                            videoTrainingLauncher.launch(intent)
                        }
                    }
                }
                // The chain always restarts at index 0 of noCacheList, which is not trimmed as
                // files finish.
                NORMAL, PAUSED, FAILED -> downloadVideo(noCacheList, 0, 0)
                STARTED -> stop()//下载进行中时点击则暂停下载
            }
        }
    }

    /**
     * The boolean is not checked; the change event is posted and the page closes either way.
     */
    override fun onDeleteCustomPlanResult(result: Boolean) {
        EventBus.getDefault().post(CustomPlanChangeEvent())
        finish()
    }

    /**
     * Examples: 1.25 gives the increase label with "(125%)", 0.8 gives the decrease label with
     * "(80%)", and exactly 1 gives the normal label. toInt truncates, so 0.999 shows 99%. NaN
     * matches no branch and leaves the text as it was.
     */
    fun setPercentText(percent: Float) {
        when {
            percent > 1 -> {
                mBinding.strengthPercentTv.text = getString(R.string.strength_increase) + "(" + (percent * 100).toInt() + "%" + ")"
            }
            percent == 1f -> {
                mBinding.strengthPercentTv.text = getString(R.string.strength_normal)
            }
            percent < 1 -> {
                mBinding.strengthPercentTv.text = getString(R.string.strength_decrease) + "(" + (percent * 100).toInt() + "%" + ")"
            }
        }
    }

    /**
     * 递归使用RXDownLoad循环下载视频列表
     * @param urls 待下载列表
     * @param position 当前正在下载第几个视频
     */
    private fun downloadVideo(urls: List<String>, position: Int, totalSize: Int) {
        // Each step disables the button and marks STARTED, so a tap during a download cannot start
        // a second chain.
        mBinding.downloadProgress.isEnabled = false
        state = STARTED
        // This base case is also reached at once for an empty list. Setting COMPLETED and then
        // calling onStartClick makes a finished download go straight into training.
        if (position == urls.size) {
            state = COMPLETED
            mBinding.downloadProgress.isEnabled = true
            mBinding.downloadProgress.text = getString(R.string.btn_start)
            onStartClick()
            return
        }
        // Each call fetches one url, and onComplete recurses with position + 1, so videos download
        // one after another and disposable always holds the current task. Overall progress is
        // (position * 100 + percent) / urls.size. For example, with 4 urls, position 1 and percent
        // 50, that gives 150 / 4, shown as 37%. onError sets FAILED and frees the button, which
        // ends the chain.
        disposable = Task(urls[position], savePath = FileSDCardUtil.getInstance().getPublickDiskMoviesCacheDir()).download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    //下载失败
                    state = FAILED
                    mBinding.downloadProgress.isEnabled = true
                    mBinding.downloadProgress.text = getString(R.string.btn_continue)
                },
                onNext = {
                    val totalProgress = ((position * 100 + it.percent()) / urls.size).toFloat()
                    mBinding.downloadProgress.text = getString(R.string.download_progress) + ": " + totalProgress.toInt() + "%"
                    Log.e("progress", "position:$position,thisProgress:${it.percent()},totalProgress:${totalProgress}")
                },
                onComplete = {
                    downloadVideo(urls, position + 1, totalSize)
                }
            )
    }

    /**
     * Disposing stops the current task's callbacks, so onComplete never recurses. The next tap
     * restarts from index 0.
     */
    private fun stop() {
        state = PAUSED
        mBinding.downloadProgress.isEnabled = true
        mBinding.downloadProgress.text = getString(R.string.btn_continue)
        disposable.safeDispose()
    }

    /**
     * Disposing here keeps download callbacks from touching the binding after destroy.
     */
    override fun onDestroy() {
        disposable.safeDispose()
        super.onDestroy()
    }

    /**
     * Confirming opens the video preview at the first video, which offers start again through
     * onStartClick.
     */
    private fun showDeviceConnectPop() {
        XPopup.Builder(this).asConfirm(
            getString(R.string.device_is_disconnect), getString(R.string.device_connect_ask), getString(R.string.cancel),
            getString(R.string.video_preview), {
                planDetail?.items?.let { showVideoPop(it, 0) }
            }, {}, false
        ).show()
    }

    /**
     * While downloading, back asks first. Confirming pauses and then leaves; cancelling keeps the
     * download running. In any other state, back leaves at once.
     */
    override fun onBackPressed() {
        if (state == STARTED) {
            XPopup.Builder(this@PlanDetailActivity).asConfirm(
                null, getString(R.string.download_exit_ask)
            ) {
                stop()
                super.onBackPressed()
            }.show()
        } else {
            super.onBackPressed()
        }
    }
}
