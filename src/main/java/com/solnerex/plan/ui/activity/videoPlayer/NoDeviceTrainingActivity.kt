/*
 * Plays a training plan's videos in order with no device attached, counts elapsed seconds and
 * steps through the items, then hands the session to the presenter for posting. The plan arrives
 * as a PlanDetail extra. Its items fill both the list adapter and the player, and selectPosition
 * keeps the two on the same item. A main-thread Handler runs TimeRunnable once a second, and
 * isPause gates that count; the flag is set when the pause and continue animations end and around
 * backgrounding. The presenter's callbacks then finish the screen or open the result route, and
 * initData uses videoAdapter, so initView must run before it.
 */
package com.solnerex.plan.ui.activity.videoPlayer

import android.animation.ObjectAnimator
import android.app.Activity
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
import com.solnerex.animationslibrary.BaseViewAnimator
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.data.IdBean
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.lib_ble.StrengthChangeEvent
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.R
import com.solnerex.plan.data.PlanDetail
import com.solnerex.plan.data.VideoBean
import com.solnerex.plan.databinding.ActivityNoDeviceTrainingBinding
import com.solnerex.plan.di.component.DaggerPlanComponent
import com.solnerex.plan.di.module.PlanModule
import com.solnerex.plan.ui.adapter.VideoPlayerAdapter
import com.solnerex.provider.common.getVideoShowPath
import org.greenrobot.eventbus.EventBus

class NoDeviceTrainingActivity : BaseMvpActivity<ActivityNoDeviceTrainingBinding, VideoPlayerPresenter>(),
    VideoPlayerContract.View {
    private lateinit var coverImageView: ImageView
    /**
     * Shared pause flag. TimeRunnable skips counting while it is true, and setViewVisible, onPause
     * and onResume write it.
     */
    private var isPause = false
    /**
     * The user's own pause state, saved in onPause so that onResume restores it instead of always
     * resuming.
     */
    private var wasPausedBeforeBackground = false
    private var videoList: MutableList<VideoBean> = mutableListOf()
    private var planDetail: PlanDetail? = null
    private lateinit var deviceDao: BleDeviceDao
    private lateinit var videoAdapter: VideoPlayerAdapter
    private lateinit var mManager: LinearLayoutManager
    /**
     * Index of the current item in both videoList and the adapter's list, also passed to the
     * player as its play index.
     */
    private var selectPosition = 0
    /**
     * Elapsed training seconds, raised by one on each unpaused tick and sent as the exercise
     * duration.
     */
    private var time = 0
    /**
     * calTotal and distance go into the posted ExerciseEntity, and calTotal must exceed 0.1 for
     * posting to happen at all.
     */
    private var calTotal = 0f
    private var distance = 0.0

    //计时
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * One-second tick that reschedules itself; initVideo starts it and onDestroy removes it.
     */
    private var mRunnable = TimeRunnable()

    override fun performInject() {
        DaggerPlanComponent.builder()
            .activityComponent(mActivityComponent)
            .planModule(PlanModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView() = ActivityNoDeviceTrainingBinding.inflate(layoutInflater)

    override fun initData() {
        planDetail = intent.getParcelableExtra("business_content")
        deviceDao = AppDatabase.getInstance(this).deviceDao()
        BluetoothService.bleMap.forEach { mac ->
            val entity = deviceDao.getDeviceByAddress(mac.key)
            entity ?: return@forEach
            val trainingDevice = TrainingDevice(entity, 30, 30, 0f)
            trainingDevice.entity.isConnect = true
        }
        mBinding.coverIv.loadUrl(planDetail?.cover)
        // A missing plan or item list gives an empty list, but initVideo reads the first item, so
        // the plan needs at least one item.
        videoList = planDetail?.items?.toMutableList() ?: mutableListOf()
        videoAdapter.setData(videoList)
        // Heights are zero until the first layout pass, so the listener waits for a positive
        // height, hands it to the adapter, then removes itself so it runs only once.
        mBinding.videoRv.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.videoRv.let { videoRv ->
                    if (videoRv.height > 0) {
                        videoAdapter.setHeight(videoRv.height)
                        videoRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })
        //Ready
        YoYo.with(VideoPlayerActivity.ReadyAppear())
            .duration(1500)
            .onEnd {
                // After the 1.5 s ready animation the cover and ready text are hidden, showing the
                // player that initVideo has already started.
                mBinding.coverIv.setVisible(false)
                mBinding.readyTv.setVisible(false)
            }
            .playOn(mBinding.readyTv)

        initVideo()
    }

    override fun initView() {
        videoAdapter = VideoPlayerAdapter(this)
        mManager = LinearLayoutManager(this)
        mBinding.videoRv.layoutManager = mManager
        mBinding.videoRv.adapter = videoAdapter
        videoAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<VideoBean> {
            override fun onItemClick(item: VideoBean, position: Int) {
                if (position < videoAdapter.dataList.size) {
                    // Clicking the current item is ignored, so a tap never restarts what is
                    // playing, while any other valid position switches both player and list.
                    if (selectPosition != position) {
                        selectPosition = position
                        playSelectVideo()
                    }
                }
            }
        })
        mBinding.videoPauseIv.onClick {
            pauseTraining()
        }
        mBinding.continueIv.onClick {
            continueTraining()
        }
        mBinding.finishIv.onClick {
            // Confirming finishes the activity straight away, without going through
            // postExerciseData.
            XPopup.Builder(this)
                .asConfirm(
                    null,
                    getString(R.string.no_device_finish_tip),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    { finish() }, {}, true
                ).show()
        }
    }

    /**
     * 暂停训练
     */
    private fun pauseTraining() {
        // isPause only turns true when the animations below end, so the timer keeps counting for
        // those 300 ms and a second tap in that window replays them.
        if (isPause) {
            return
        }
        // Example for a 1000 px tall player: the zoom pivots at y = 800, and the pause group and
        // list shift up by 100 px.
        YoYo.with(Techniques.Zoom)
            .pivot(Float.MAX_VALUE, mBinding.videoPlayer.height * 0.8f)
            .duration(300)
            .playOn(mBinding.videoPlayer)
        YoYo.with(VideoPlayerActivity.TranslationUp(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .onStart {
                mBinding.pauseGroup.setVisible(true)
            }
            .playOn(mBinding.pauseGroup)

        // The list fades out while rising, and its onEnd and the pause icon's onEnd both call
        // setViewVisible(true), setting the same state twice.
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
     * 继续训练
     */
    private fun continueTraining() {
        // isPause stays true until the icon animation ends, so counting resumes only 300 ms after
        // the tap.
        if (!isPause) {
            return
        }
        YoYo.with(Techniques.ZoomStreth)
            .pivot(Float.MAX_VALUE, mBinding.videoPlayer.height * 0.8f)
            .duration(300)
            .playOn(mBinding.videoPlayer)
        YoYo.with(VideoPlayerActivity.TranslationDown(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .playOn(mBinding.pauseGroup)
        YoYo.with(TranslationDownAppear(mBinding.videoPlayer.height * 0.1f))
            .duration(300)
            .onStart {
                // The list is made visible before it fades back in, because the pause animation
                // left it at alpha 0.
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
     * The parameter shadows the field; this.isPause is the field TimeRunnable reads. The playing
     * and pause groups are toggled opposite to each other.
     */
    private fun setViewVisible(isPause: Boolean) {
        this.isPause = isPause
        mBinding.videoPlayer.setStateChange(this.isPause)
        mBinding.playingGroup.setInVisible(isPause.not())
        mBinding.pauseGroup.setInVisible(isPause)
        mBinding.continueIv.setVisible(this.isPause)
    }

    /**
     * 当前播放视频
     */
    private fun playSelectVideo() {
        // Puts the selected row at the top of the list.
        mManager.scrollToPositionWithOffset(selectPosition, 0)
        //播放视频
        mBinding.videoPlayer.changePlay(selectPosition)
        //视频名称
        mBinding.videoNameTv.text = videoList[selectPosition].name
        //视频列表更新
        if (mBinding.videoRv.isComputingLayout) {
            mBinding.videoRv.postDelayed({ videoAdapter.setSelect(selectPosition) }, 100)
        } else {
            videoAdapter.setSelect(selectPosition)
        }
    }

    /**
     * 初始化视频
     */
    private fun initVideo() {
        coverImageView = ImageView(this)
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        //视频名称
        mBinding.videoNameTv.text = videoList[selectPosition].name
        // The player gets every item's show path in list order, so index i in changePlay matches
        // item i of videoList.
        mBinding.videoPlayer.setUp(videoList.map { getVideoShowPath(it.video) }, true, "")
        mBinding.videoPlayer.thumbImageView = coverImageView
        // Without a cover, the thumbnail is the frame Glide takes at 1,000,000 microseconds, which
        // is 1 s into the first video.
        if (videoList[0].cover.isNullOrEmpty()) {
            loadFirstFrameCover(videoList[0].video)
        } else {
            coverImageView.loadUrl(videoList[0].cover)
        }
        mBinding.videoPlayer.run {
            isLooping = true
            startPlayLogic()
            // The tick is posted with no delay, so its first run counts at once and time goes from
            // 0 to 1 as playback starts.
            mHandler.postDelayed(mRunnable, 0L)
        }
    }

    private fun loadFirstFrameCover(url: String) {
        Glide.with(applicationContext)
            .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
            .load(url)
            .into(coverImageView)
    }

    fun postExerciseData(exit: Boolean = false, canContinue: Boolean = true) {
        // Posting needs time*10 above the plan duration (60 when absent) and calTotal above 0.1.
        // For example, a duration of 600 needs a time of at least 61. exit passes through to
        // onExerciseDataPostResult.
        if (time * 10 > (planDetail?.duration ?: 60) && calTotal > 0.1f) {
            mPresenter.postExerciseData(
                ExerciseEntity(
                    time, 0, distance.toFloat(), calTotal,
                    exPlanId = planDetail?.id, exPlanName = planDetail?.name
                ), exit
            )
        } else {
            if (canContinue) {
                // Confirm calls continueTraining, which returns at once unless paused, so after a
                // back press during play it only closes the dialog, while cancel finishes the
                // screen.
                XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        "\n${resources.getString(R.string.no_device_finish_tip)}",
                        getString(R.string.finish_training),
                        getString(R.string.again_training),
                        { continueTraining() }, { finish() }, false
                    ).show()
            } else {
                // With canContinue false the screen closes without asking.
                finish()
            }
        }
    }

    /**
     * Moves the view from rest up to -y.
     */
    class TranslationUp(val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", 0f, -y)
            )
        }
    }

    /**
     * Fades through 1, 0.5 and 0 while rising by y; TranslationDownAppear plays the reverse.
     */
    class TranslationUpAndDisappear(val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0.5f, 0f),
                ObjectAnimator.ofFloat(target, "translationY", 0f, -y)
            )
        }
    }

    /**
     * Reverse of TranslationUp: starts y above rest and returns to 0.
     */
    class TranslationDown(val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", -y, 0f)

            )
        }
    }

    /**
     * Starts y above rest at half alpha and settles at rest fully opaque.
     */
    class TranslationDownAppear(val y: Float) : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0.5f, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", -y, 0f)
            )
        }
    }

    /**
     * 透明度由1f->0
     */
    class AlphaDisAppear : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1f, 0.5f, 0f))
        }
    }

    /**
     * 透明度由0.5f->1f
     */
    class AlphaAppear : BaseViewAnimator() {
        override fun prepare(target: View) {
            animatorAgent.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.5f, 0.8f, 1f))
        }
    }

    private fun goOnProgress() {
        // Adds one count to the current item and refreshes only its row, using the "progress"
        // payload.
        videoAdapter.dataList[selectPosition].progress++
        videoAdapter.notifyItemChanged(selectPosition, "progress")
        // Rows are only scrolled back into place for items whose mode is not 2, and the timer
        // calls this method only for mode 2 items.
        if (videoAdapter.dataList[selectPosition].mode != 2) {
            mManager.scrollToPositionWithOffset(selectPosition, 0)
        }
        // Example with number 3: progress going from 2 to 3 on a middle item moves to the next
        // one, while on the last item it posts data and pauses. After a continue, progress becomes
        // 4, which is above 3, and the empty branch keeps it from posting again.
        if (videoAdapter.dataList[selectPosition].progress >= videoAdapter.dataList[selectPosition].number) {
            if (selectPosition < videoAdapter.dataList.size - 1) {
                selectPosition++
                playSelectVideo()
            } else if (videoAdapter.dataList[selectPosition].progress > videoAdapter.dataList[selectPosition].number) {
            } else {
                postExerciseData()
                pauseTraining()
            }
        }
    }

    inner class TimeRunnable : Runnable {
        override fun run() {
            // Rescheduled before the pause check, so the loop keeps running while paused and only
            // the counting stops.
            mHandler.postDelayed(this, 1000L)
            if (isPause) {
                return
            }
            time++
            mBinding.timeTv.text = DateUtils.formatDateTime(time)
            mBinding.stopTimeTv.text = DateUtils.formatDateTime(time)
            // Items in mode 2 advance one count per counted second, and other items are not
            // stepped here.
            if (videoList[selectPosition].mode == 2) {
                goOnProgress()
            }
        }
    }

    override fun onPause() {
        // Saved before isPause is forced true, so the timer stops in the background while the
        // user's own choice survives for onResume.
        wasPausedBeforeBackground = isPause
        mBinding.videoPlayer.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    /**
     * Returning to the foreground lets the timer count again, unless the user had paused training.
     */
    override fun onResume() {
        if (!wasPausedBeforeBackground) {
            mBinding.videoPlayer.currentPlayer.onVideoResume(false)
        }
        super.onResume()
        isPause = wasPausedBeforeBackground
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed so the system does not close the screen, and postExerciseData chooses
        // between posting and the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postExerciseData()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and stops the tick loop, so TimeRunnable no longer touches the
        // views.
        mBinding.videoPlayer.currentPlayer.release()
        mHandler.removeCallbacks(mRunnable)
        // For each address in BluetoothService.bleMap that the database knows, posts a
        // StrengthChangeEvent built from the stored device values, with its last flag set to
        // false.
        BluetoothService.bleMap.forEach { mac ->
            AppDatabase.getInstance(this).deviceDao().getDeviceByAddress(mac.key)?.let { device ->
                EventBus.getDefault().post(
                    StrengthChangeEvent(
                        device.address, device.type, device.value,
                        device.curveValue, false
                    )
                )
            }
        }
    }

    override fun loadData() {
    }

    override fun onExerciseDataPostResult(result: ExerciseBean, exit: Boolean) {
        // With exit true, RESULT_OK is reported to the caller. Otherwise the result screen opens
        // with the posted result, the plan name and the plan id ("0" when absent) before this
        // screen finishes.
        if (exit) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ARouter.getInstance().build("/app/trainingResult")
                .withParcelable("business_content", result)
                .withString("business_name", planDetail?.name)
                .withString("business_id", planDetail?.id ?: "0")
                .navigation()
            finish()
        }
    }

    override fun onSaveCustomPlanResult(idBean: IdBean) {

    }

    override fun onNoNetSaveInLocal() {
        // The data was kept locally rather than sent, so the user is told and the screen closes.
        toast(getString(R.string.submit_failure_and_save))
        finish()
    }
}
