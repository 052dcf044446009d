/*
 * Runs a workout screen in which a looping playlist of a plan's exercise videos plays while BLE
 * training devices send events, and those events are summed into distance, calorie and pull-count
 * totals. A one-second main-thread tick advances the clock, counts idle seconds and advances mode
 * 2 items. Device events advance mode 1 items and reset the idle count. When an item's progress
 * reaches its number the next item plays, and the last item submits the totals through the
 * presenter. Pause and resume run paired animation sets whose end callbacks set the shared isPause
 * flag, which both the tick and the event handler read.
 */
package com.solnerex.plan.ui.activity.videoPlayer

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solnerex.animationslibrary.BaseViewAnimator
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.StrengthChangeEvent
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.plan.R
import com.solnerex.plan.core.ValueType
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ActivityVideoPalyerBinding
import com.solnerex.plan.di.component.DaggerPlanComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.adapter.TrainingDevicePlanAdapter
import com.solnerex.plan.ui.adapter.VideoPlayerAdapter
import com.solnerex.plan.ui.pop.RulerViewPop
import com.solnerex.provider.common.getVideoShowPath
import com.blankj.utilcode.util.GsonUtils
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays a plan's videos in order and sums data from the listed BLE devices. It pauses itself
 * after more than pauseMaxTime idle one-second ticks.
 */
class VideoPlayerActivity : BaseMvpActivity<ActivityVideoPalyerBinding, VideoPlayerPresenter>(),
    VideoPlayerContract.View, EventBusSubscriber {

    private lateinit var videoAdapter: VideoPlayerAdapter
    private var videoList: MutableList<VideoBean> = mutableListOf()
    /**
     * Index of the playing item, used for videoList, the adapter's dataList and the player; only
     * item clicks and goOnProgress change it.
     */
    private var selectPosition = 0
    private var planDetail: PlanDetail? = null
    private lateinit var deviceDao: BleDeviceDao
    private lateinit var mManager: LinearLayoutManager
    /**
     * While true, the tick skips its work and device data is dropped; setViewVisible sets it after
     * the pause or resume animations end, and onPause forces it true.
     */
    private var isPause = false
    /**
     * Whether the pause screen is showing, so onResume can restore isPause after the background
     * pause.
     */
    private var isPauseShown = false
    private val pauseMaxTime = 30
    /**
     * Idle seconds counted by the tick for items whose mode is not 2; device change events, item
     * changes and continueTraining reset it. The 31st idle tick (31 > 30) pauses training.
     */
    private var pauseTime = 0
    /**
     * Active seconds; the tick increments it only while not paused.
     */
    private var time = 0
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable = TimeRunnable()
    /**
     * Fraction of each item's degree chosen by the user, where 1f means 100%, kept in MMKV under a
     * per-plan key.
     */
    private var strengthLevel = 1f
    private var userStrengthLevel = 1f
    /**
     * Totals across all listed devices, recomputed by getTotalData; distance is the raw device
     * distance divided by 100.
     */
    private var calTotal = 0f
    private var count = 0
    private var distance = 0.0
    /**
     * Time of the last MMKV snapshot, so saveTemporaryData writes at most about once per second.
     */
    private var lastSaveTime = 0L

    private val deviceList = mutableListOf<TrainingDevice>()
    private lateinit var deviceAdapter: TrainingDevicePlanAdapter
    /**
     * Holds the same TrainingDevice objects as deviceList, keyed by BLE address, so events find
     * their device directly; deviceList order gives the adapter positions.
     */
    private val deviceMap = mutableMapOf<String, TrainingDevice>()
    /**
     * Thumbnail shown by the player, filled from the first item's cover or from a frame of its
     * video.
     */
    private lateinit var coverImageView: ImageView
    override fun performInject() {
        DaggerPlanComponent.builder()
            .activityComponent(mActivityComponent)
            .planModule(PlanModule())
            .build().inject(this)
        // The presenter must be attached before any view callback can reach mPresenter.
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityVideoPalyerBinding {
        return ActivityVideoPalyerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        planDetail = intent.getParcelableExtra("business_content")
        deviceDao = AppDatabase.getInstance(this).deviceDao()
        // Builds one TrainingDevice for each address in BluetoothService.bleMap that has a stored
        // record; addresses without a record are skipped, and each device starts marked as
        // connected.
        BluetoothService.bleMap.forEach { (s, _) ->
            deviceDao.getDeviceByAddress(s)?.let {
                TrainingDevice(it, 30, 30, 0f).apply {
                    entity.isConnect = true
                    deviceList.add(this)
                    deviceMap[s] = this
                }
            }
        }
        deviceAdapter.setData(deviceList)
        // Stored strength fraction for this plan, or 1f when none is stored.
        strengthLevel = MMKV.defaultMMKV()
            .decodeFloat("key_plan_strength_percent_${planDetail?.id}", 1f)
        val userInfo = MMKV.defaultMMKV().decodeParcelable("mmkv_user_info", UserInfoBean::class.java)
        // For type 0 plans the offset is 0.1 when exercisePurpose is 2 or gender is 1, otherwise
        // 0. Custom plans use 0f, so their degree goes out as set.
        userStrengthLevel = if (planDetail?.type == 0) {
            if (userInfo?.exercisePurpose == 2) {
                0.1f
            } else if (userInfo?.gender == 1) 0.1f else 0f
        } else 0f
        mBinding.coverIv.loadUrl(planDetail?.cover)

        // Type 0 plans allow only the strength fraction to change; other plans allow editing
        // degree and count but not strength.
        mBinding.pullNumTv.isEnabled = planDetail?.type != 0
        mBinding.degreeTv.isEnabled = planDetail?.type != 0
        mBinding.strengthTv.isEnabled = planDetail?.type == 0
        setPercentText(strengthLevel)
        videoList = planDetail?.items?.toMutableList() ?: mutableListOf()
        videoAdapter.setData(videoList)
        // The adapter needs the list's real height, which stays 0 until the first layout; the
        // listener waits for a non-zero height and then removes itself so it runs once.
        mBinding.videoRv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.videoRv?.let { view ->
                    if (view.height > 0) {
                        videoAdapter.setHeight(view.height)
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })
        // Fades in the ready text over 1.5 s, then hides it and the cover image to reveal the
        // player.
        YoYo.with(ReadyAppear())
            .duration(1500L)
            .onEnd {
                mBinding.coverIv.setVisible(false)
                mBinding.readyTv.setVisible(false)
            }
            .playOn(mBinding.readyTv)
        // videoList must be non-empty here, since initVideo reads index 0 directly.
        initVideo()
    }

    /**
     * Creates the adapters that initData uses, so this must run before initData.
     */
    override fun initView() {
        videoAdapter = VideoPlayerAdapter(this)
        mManager = LinearLayoutManager(this)
        mBinding.videoRv.layoutManager = mManager
        mBinding.videoRv.adapter = videoAdapter
        videoAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<VideoBean> {
            override fun onItemClick(item: VideoBean, position: Int) {
                // Clicks past the end of the data are ignored, and clicking the playing item does
                // not restart it.
                if (position >= videoAdapter.dataList.size) return
                if (selectPosition != position) {
                    selectPosition = position
                    playSelectVideo()
                }
            }

        })
        deviceAdapter = TrainingDevicePlanAdapter(this)
        mBinding.deviceRv.adapter = deviceAdapter
        mBinding.deviceRv.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHorizontalSpan(DpPxUtils.dp2px(resources, 10f))
                .setVerticalSpan(DpPxUtils.dp2px(resources, 10f))
                .setColorResource(R.color.common_white)
                .build()
        )
        // Reconnecting starts BluetoothService for this device's address; the outcome arrives
        // later as a BleConnectChangeEvent.
        deviceAdapter.deviceListener = object : TrainingDevicePlanAdapter.OnClickDeviceClickListener {
            override fun reconnectDevice(device: TrainingDevice, position: Int) {
                startService(BluetoothService.newIntent(this@VideoPlayerActivity, device.entity.address))
            }
        }
        mBinding.videoPauseIv.onClick {
            pauseTraining()
        }
        mBinding.continueIv.onClick {
            continueTraining()
        }
        // The ruler works in percent, so the stored fraction is shown times 100 and the result is
        // divided by 100. Example: choosing 120 stores 1.2 and, for degree 200 with
        // userStrengthLevel 0.1, posts 200 × (1.2 − 0.1) = 220.
        mBinding.strengthTv.onClick {
            val pop = RulerViewPop(this, ValueType.PERCENT,
                MMKV.defaultMMKV().decodeFloat("key_plan_strength_percent_${planDetail?.id}", 1f) * 100,
                object : RulerViewPop.OnStrengthChangedListener {
                    override fun onStrengthChanged(percent: Float) {
                        setPercentText(percent / 100)
                        MMKV.defaultMMKV()
                            .encode("key_plan_strength_percent_${planDetail?.id}", percent / 100)
                        strengthLevel = percent / 100
                        val value = videoList[selectPosition].degree * (strengthLevel - userStrengthLevel)
                        EventBus.getDefault().post(
                            StrengthChangeEvent("0", 0, value, arrayListOf(), false)
                        )
                        setResult(RESULT_OK)
                    }
                })
            pop.showPopupWindow(mBinding.root)
        }
        // Changing degree updates the playing item and posts its new degree as is, with no
        // strength scaling. It then saves the whole item list as a custom plan through the
        // presenter. Example: choosing 12.5 kg stores degree 125.
        mBinding.degreeTv.onClick {
            val pop = RulerViewPop(this, ValueType.DEGREE,
                videoList[selectPosition].degree,
                object : RulerViewPop.OnStrengthChangedListener {
                    override fun onStrengthChanged(percent: Float) {
                        mBinding.degreeTv.text = "${percent}kg"
                        // degree is kept in tenths of a kilogram
                        videoList[selectPosition].degree = (percent * 10)
                        videoAdapter.notifyItemChanged(selectPosition, "progress")
                        EventBus.getDefault().post(
                            StrengthChangeEvent("0", 0, videoList[selectPosition].degree, arrayListOf(), false)
                        )
                        // The body sends the plan id as both id and exPlanId, together with every
                        // item including the edited degree.
                        val body = GsonUtils.toJson(mutableMapOf<String, Any>().apply {
                            put("id", planDetail?.id ?: "0")
                            put("exPlanId", planDetail?.id ?: "0")
                            put("customName", planDetail?.name ?: "")
                            put("items", videoList)
                        })
                        mPresenter.saveCustomPlan(body)
                        setResult(RESULT_OK)
                    }
                })
            pop.showPopupWindow(mBinding.root)

        }
        // Mode 2 items use a time ruler and the ″ suffix, and other modes use a count ruler; the
        // new number only changes the local item and its row.
        mBinding.pullNumTv.onClick {
            val pop = RulerViewPop(this, if (videoList[selectPosition].mode == 2) ValueType.TIME else ValueType.COUNT,
                videoList[selectPosition].number.toFloat(),
                object : RulerViewPop.OnStrengthChangedListener {
                    override fun onStrengthChanged(percent: Float) {
                        mBinding.pullNumTv.text = "$percent${if (videoList[selectPosition].mode == 2) "″" else "次"}"
                        videoList[selectPosition].number = percent.toInt()
                        videoAdapter.notifyItemChanged(selectPosition, "progress")
                        setResult(RESULT_OK)
                    }
                })
            pop.showPopupWindow(mBinding.root)
        }
        mBinding.finishTv.onClick {
            postExerciseData()
        }
    }

    /**
     * Starts four 300 ms animations: the player shrinks toward a pivot at 80% of its height, the
     * pause group slides up by 10% of the player height, the video list fades out upward and the
     * pause button fades out. isPause turns true only when these end, through setViewVisible, so
     * the tick keeps counting until then.
     */
    private fun pauseTraining() {
        if (isPause) return
        // The pause screen shows the current item's values; degree is hidden for mode 2 items and
        // shown in kilograms as degree / 10.
        mBinding.degreeTv.setVisible(videoList[selectPosition].mode != 2)
        mBinding.degreeTv.text = "${videoList[selectPosition].degree / 10}kg"
        mBinding.pullNumTv.text = "${videoList[selectPosition].number}${if (videoList[selectPosition].mode == 2) "″" else "次"}"

        YoYo.with(Techniques.Zoom)
            .pivot(Float.MAX_VALUE, mBinding.videoPlayer.height * 0.8f)
            .duration(300)
            .playOn(mBinding.videoPlayer)

        YoYo.with(TranslationUp(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .onStart {
            mBinding.pauseGroup.setVisible(true)
            }
            .playOn(mBinding.pauseGroup)

        YoYo.with(TranslationUpAndDisappear(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .onEnd {
                setViewVisible(true)
            }
            .playOn(mBinding.videoRv)

        YoYo.with(AlphaDisAppear())
            .duration(300)
            .onStart {
                mBinding.continueIv.setVisible(true)
            }
            .onEnd {
                setViewVisible(true)
            }
            .playOn(mBinding.videoPauseIv)
    }

    /**
     * Reverses pauseTraining and clears the idle count at once; the tick stays stopped until the
     * last animation ends and setViewVisible(false) clears isPause.
     */
    private fun continueTraining() {
        if (!isPause) return
        pauseTime = 0
        YoYo.with(Techniques.ZoomStreth)
            .pivot(Float.MAX_VALUE, mBinding.videoPlayer.height * 0.8f)
            .duration(300)
            .playOn(mBinding.videoPlayer)

        YoYo.with(TranslationDown(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .playOn(mBinding.pauseGroup)

        YoYo.with(TranslationDownAppear(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .onStart {
                mBinding.videoRv.setVisible(true)
            }
            .playOn(mBinding.videoRv)

        YoYo.with(AlphaAppear())
            .duration(300)
            .onEnd {
                setViewVisible(false)
            }
            .playOn(mBinding.videoPauseIv)
    }

    /**
     * The one place that sets both pause flags together, swaps the playing and pause views and
     * tells the player the new state.
     */
    private fun setViewVisible(isPause: Boolean) {
        this.isPause = isPause
        isPauseShown = isPause
        mBinding.videoPlayer.setStateChange(this.isPause)
        mBinding.playingGroup.setInVisible(!this.isPause)
        mBinding.pauseGroup.setInVisible(this.isPause)
        mBinding.finishTv.setVisible(this.isPause)
        mBinding.continueIv.setVisible(this.isPause)
    }

    /**
     * Moves the list, the player, the title and the device strength to selectPosition, and
     * restarts the idle count.
     */
    private fun playSelectVideo() {
        pauseTime = 0
        mManager.scrollToPositionWithOffset(selectPosition, 0)
        mBinding.videoPlayer.changePlay(selectPosition)
        mBinding.videoNameTv.text = videoList[selectPosition].name
        val value = videoList[selectPosition].degree * (strengthLevel - userStrengthLevel)
        EventBus.getDefault().post(StrengthChangeEvent("0", 0, value, arrayListOf(), false))
        // Notifying the adapter while RecyclerView computes a layout is not allowed, so in that
        // case the selection update is deferred by 100 ms.
        if (mBinding.videoRv.isComputingLayout) {
            mBinding.videoRv.postDelayed({
                videoAdapter.setSelect(selectPosition)
            }, 100)
        } else {
            videoAdapter.setSelect(selectPosition)
        }
    }

    /**
     * Posts the starting strength, gives the player every item's video path as one looping
     * playlist, and starts the one-second tick with no delay.
     */
    private fun initVideo() {
        coverImageView = ImageView(this)
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val value = videoList[selectPosition].degree * (strengthLevel - userStrengthLevel)
        EventBus.getDefault().post(StrengthChangeEvent("0", 0, value, arrayListOf(), false))
        mBinding.videoNameTv.text = videoList[selectPosition].name
        mBinding.videoPlayer.setUp(videoList.map { it.video.getVideoShowPath() }, true, "")
        mBinding.videoPlayer.setThumbImageView(coverImageView)

        val cover = videoList[0].cover
        // Without a cover URL, the thumbnail is taken from a frame of the first video.
        if (cover.isNullOrEmpty()) {
            loadFirstFrameCover(videoList[0].video)
        } else {
            coverImageView.loadUrl(videoList[0].cover)
        }

        mBinding.videoPlayer.setLooping(true)
        mBinding.videoPlayer.startPlayLogic()
        mHandler.postDelayed(mRunnable, 0)
    }

    private fun loadFirstFrameCover(url: String) {
        // Glide's frame option takes microseconds, so 1000000 grabs the frame at the 1 s mark.
        val requestBuilder = Glide.with(applicationContext)
            .setDefaultRequestOptions(
                RequestOptions()
                .frame(1000000)
                  .centerCrop())
            .load(url)
        requestBuilder.into(coverImageView)
    }

/**
 * Runs once per second on the main looper. It reposts itself before it checks isPause, so pausing
 * only skips the work and does not stop the loop.
 */
private inner class TimeRunnable : Runnable {
    override fun run() {
        mHandler.postDelayed(this, 1000)
        if (isPause) return
        time++
        mBinding.timeTv.text = DateUtils.formatDateTime(time)
        mBinding.stopTimeTv.text = DateUtils.formatDateTime(time)

        // Mode 2 items advance one progress step per active second and never count as idle; other
        // items advance from device events and count idle seconds here.
        if (videoList[selectPosition].mode != 2) {
            pauseTime++
        } else {
            goOnProgress()
        }
        if (pauseTime > pauseMaxTime) {
            pauseTraining()
        }
    }

}

/**
 * Submits only when time × 10 exceeds the plan duration (60 when unknown) and more than 0.1
 * calories were counted. Example: a duration of 600 needs at least 61 seconds. Otherwise
 * canContinue decides between offering to resume and finishing.
 */
fun postExerciseData(exit: Boolean = false, canContinue: Boolean = true) {
    if (time * 10 > (planDetail?.duration ?: 60) && calTotal > 0.1f) {
        mPresenter.postExerciseData(
            ExerciseEntity(
                duration = time,
                pullTimes = count,
                pullDistance = distance.toFloat(),
                calories = calTotal,
                exPlanId = planDetail?.id,
                exPlanName = planDetail?.name
            ), exit)
    } else {
        if (canContinue) {
            // The dialog's two actions are resuming, which does nothing unless paused, and
            // finishing without submitting.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    null,
                    "\n" + resources.getString(R.string.cancel_training_ask),
                    getString(R.string.finish_training),
                    getString(R.string.again_training),
                    { continueTraining() },
                    { finish() },
                    false
                )
                .show()
        } else {
            finish()
        }
    }
}

/**
 * Handles three event kinds on the main thread; any other MessageEvent is ignored.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
override fun onMessageEvent(event: MessageEvent) {
    if (event is SportsHeart) {
        // While paused, device data is dropped, but an event with isNew resumes training.
        if (isPause) {
            if (event.isNew) {
                continueTraining()
            }
            return
        }
        if (event.isChange) {
            pauseTime = 0
        }
        // Inside apply, distance, calTotal and count refer to the device's own fields, not the
        // activity's. The first event after a sync records baselines, so each field becomes the
        // gain since then plus what was banked before a disconnect. Example: start 50, event 250
        // and banked 0 give (250 − 50 + 0) / 100 = 2.0.
        deviceMap[event.address]?.apply {
            if (!isSyncStart) {
                isSyncStart = true
                startCal = event.cal
                startCount = event.pullTime
                startDistance = event.distance
            }
            lastLength = length
            length = event.length.toFloat()
            speed = event.speed
            distance = (event.distance - startDistance + offLineDistance) / 100.0
            calTotal = event.cal - startCal + offLineCalTotal
            count = event.pullTime - startCount + offLineCount
        }

        // Recomputes the activity totals from all devices after each device update.
        getTotalData()

        // Only mode 1 items advance on device events.
        if (event.isNew) {
            if (videoList[selectPosition].mode == 1) {
                goOnProgress()
            }
        }
        return
    }
    if (event is DeviceHeart) {
        // The adapter row is refreshed only when temperature or power actually changes.
        deviceMap[event.address]?.apply {
            if (mainBoardTem != event.mainBoardTem || power != event.power) {
                mainBoardTem = event.mainBoardTem
                power = event.power
                deviceAdapter.notifyItemChanged(deviceList.indexOf(this), "updateInfo")
            }
        }
        return
    }
    if (event is BleConnectChangeEvent) {
        // Totals are refreshed before the device's state changes. State 0 marks the device
        // connected, and any other state marks it not connected.
        deviceMap[event.device.address]?.apply {
            getTotalData()
            entity.isConnect = event.state == 0
            entity.connecting = false
            // On state 2 the device's own totals are banked into its offline fields, with distance
            // converted back to raw units by × 100. isSyncStart is cleared so the next SportsHeart
            // sets fresh baselines, and training pauses.
            if (event.state == 2) {
                offLineCalTotal = calTotal
                offLineCount = count
                offLineDistance = distance * 100
                isSyncStart = false
                pauseTraining()
            }
            val position = deviceList.indexOf(this)
            deviceAdapter.notifyItemChanged(
                position,
                when (event.state) {
                    0 -> "reconnectSuccess"
                    1 -> "reconnectFail"
                    else -> "connectLoss"
                }
            )
        }
    }
}

private fun getTotalData() {
    // Every listed device counts toward the totals, so a dropped device keeps what it earned.
    deviceList.apply {
        distance = this.sumOf { it.distance }
        calTotal = this.map { it.calTotal }.sum()
        count = this.sumOf { it.count }
    }
}

/**
 * Example: 1.2 shows the increase label with (120%), 0.8 shows the decrease label with (80%), and
 * exactly 1f shows the normal label.
 */
private fun setPercentText(percent: Float) {
    when {
        percent > 1f -> mBinding.strengthTv.text = getString(R.string.strength_increase) + "(${(percent * 100).toInt()}%)"
        percent == 1f -> mBinding.strengthTv.text = getString(R.string.strength_normal)
        percent < 1f -> mBinding.strengthTv.text = getString(R.string.strength_decrease) + "(${(percent * 100).toInt()}%)"
    }
}

/**
 * Snapshots the totals and advances the playing item by one step. When progress reaches number the
 * next item plays; on the last item the totals are submitted and training pauses. Example: with
 * number 10, the step that makes progress 10 submits and pauses, and a later step that makes it 11
 * returns early.
 */
private fun goOnProgress() {
    saveTemporaryData()
    videoAdapter.dataList[selectPosition].progress++
    videoAdapter.notifyItemChanged(selectPosition, "progress")
    if (videoAdapter.dataList[selectPosition].mode != 2) {
        mManager.scrollToPositionWithOffset(selectPosition, 0)
    }
    if (videoAdapter.dataList[selectPosition].progress >= videoAdapter.dataList[selectPosition].number) {
        if (selectPosition < videoAdapter.dataList.size - 1) {
            selectPosition++
            playSelectVideo()
        } else {
            if (videoAdapter.dataList[selectPosition].progress > videoAdapter.dataList[selectPosition].number) {
                return
            }
            postExerciseData()
            pauseTraining()
        }
    }
}

/**
 * Writes the current totals, today's date and the plan id to MMKV as an unsent record, at most
 * once per 1000 ms.
 */
private fun saveTemporaryData() {
    if (System.currentTimeMillis() - lastSaveTime > 1000) {
        MMKV.defaultMMKV().encode(
            "mmkv_exercise_unUpload", ExerciseEntity(
                time,
                count,
                distance.toFloat(),
                calTotal,
                LocalDate.now(),
                planDetail?.id ?: "0"
            )
        )
        lastSaveTime = System.currentTimeMillis()
    }
}

/**
 * Setting isPause while in the background stops the timer from counting seconds. Resuming
 * restores the state that the screen shows, paused or playing.
 */
override fun onPause() {
    mBinding.videoPlayer.currentPlayer.onVideoPause()
    super.onPause()
    isPause = true
}

/**
 * Video playback resumes only when the pause screen was not showing.
 */
override fun onResume() {
    if (!isPauseShown) {
        mBinding.videoPlayer.currentPlayer.onVideoResume(false)
    }
    super.onResume()
    isPause = isPauseShown
}

/**
 * Back never closes the screen directly; it goes through postExerciseData, which submits, asks or
 * finishes.
 */
override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    return if (keyCode == KeyEvent.KEYCODE_BACK) {
        postExerciseData()
        true
    } else {
        super.onKeyDown(keyCode, event)
    }
}

/**
 * Stops the player and the tick loop, then posts one StrengthChangeEvent per connected address,
 * using the values stored in that device's record.
 */
override fun onDestroy() {
    super.onDestroy()
    mBinding.videoPlayer.currentPlayer.release()
    mHandler.removeCallbacks(mRunnable)
    BluetoothService.bleMap.forEach { (s, _) ->
        AppDatabase.getInstance(this@VideoPlayerActivity).deviceDao().getDeviceByAddress(s)?.apply {
            EventBus.getDefault().post(
                    StrengthChangeEvent(this.address, this.type, this.value, this.curveValue, false)
            )
        }
    }
}

override fun loadData() {

}

/**
 * With exit set, the screen just returns RESULT_OK; otherwise it opens the training result route
 * with the submitted result, plan name and id.
 */
override fun onExerciseDataPostResult(result: ExerciseBean, exit: Boolean) {
    if (exit) {
        setResult(RESULT_OK)
        finish()
    } else {
        ARouter.getInstance().build("/app/trainingResult").withParcelable("business_content", result)
                .withString("business_name", planDetail?.name)
                .withString("business_id", planDetail?.id ?: "0").navigation()
        finish()
    }
}

    /**
     * A submission that could not be sent is reported with a toast, and the screen closes.
     */
    override fun onNoNetSaveInLocal() {
        toast(this, getString(R.string.submit_failure_and_save))
        finish()
    }

    override fun onSaveCustomPlanResult(idBean: IdBean) {

    }
    /**
     * Animators for the pause transition; each y passed in is 10% of the player height. This one
     * moves its target up by y.
     */
    class TranslationUp(private val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", 0f, -y)
            )
        }
    }

    /**
     * Slides up by y while fading to invisible; used for the video list on pause.
     */
    class TranslationUpAndDisappear(private val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0.5f, 0f),
                ObjectAnimator.ofFloat(target, "translationY", 0f, -y)
            )
        }
    }

    /**
     * Moves back down from −y to 0, undoing TranslationUp.
     */
    class TranslationDown(private val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", -y, 0f)
            )
        }
    }

    /**
     * Slides back from −y while fading in from half alpha; used for the video list on resume.
     */
    class TranslationDownAppear(private val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0.5f, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", -y, 0f)
            )
        }
    }

    /**
     * Fades in from half alpha; used for the pause button on resume.
     */
    class AlphaAppear : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0.5f, 0.8f, 1f)
            )
        }
    }

    /**
     * Fades out to invisible; used for the pause button on pause.
     */
    class AlphaDisAppear : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0.5f, 0f)
            )
        }
    }

    /**
     * Fades in over the first two thirds of the duration and holds full alpha for the last third.
     */
    class ReadyAppear : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 0.5f, 1f, 1f)
            )
        }
    }
}
