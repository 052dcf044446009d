/*
 * Runs a free training session against the exercise devices currently connected through
 * BluetoothService: it builds one card and one chart line per device, turns incoming MessageEvents
 * into per-device and session totals, and drives pause, resume and finish. initView creates the
 * adapter and chart and starts two main-thread loops: a one-second clock with auto-pause and a
 * frequent snapshot into MMKV. initData then fills deviceList and deviceMap, whose shared order
 * fixes both the adapter position and the chart dataset index of each device. Finishing uploads an
 * ExerciseEntity through the presenter, whose callbacks either open the finish screen, return
 * RESULT_OK or close after a local save.
 */
package com.solnerex.community.ui.activity.freetraining

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.DpPxUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.baselibrary.widget.GridItemDecoration
import com.solnerex.community.R
import com.solnerex.community.databinding.ActivityFreeTrainingBinding
import com.solnerex.community.di.component.DaggerAppActivityComponent
import com.solnerex.community.di.module.HomeModule
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingActivity
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.ClearDeviceDateEvent
import com.solnerex.lib_ble.DeviceErrorEvent
import com.solnerex.lib_ble.StrengthChangeEvent
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.lib_ble.ui.BleMvpActivity
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.pop.DeviceReConnectPop
import com.solnerex.lib_ble.ui.pop.StrengthAdjustPop
import com.solnerex.lib_ble.ui.util.getDeviceStrength
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.plan.ui.adapter.TrainingDeviceAdapter
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also subscribes to the event bus, so device data arrives in onMessageEvent on the main thread.
 */
class FreeTrainingActivity :
    BleMvpActivity<ActivityFreeTrainingBinding, FreeTrainingPresenter>(),
    FreeTrainingContract.View, EventBusSubscriber {

    private var devicePop: DeviceReConnectPop? = null

    /**
     * Order matters: the index of a device here is its adapter position and its LineDataSet index,
     * and deviceMap holds the same objects keyed by BLE address.
     */
    private var deviceList: MutableList<TrainingDevice> = mutableListOf()
    private var deviceMap: MutableMap<String, TrainingDevice> = mutableMapOf()

    /**
     * Session totals, recomputed by getTotalData as sums over every adapter item, including
     * disconnected devices, which keep their last values.
     */
    private var distance: Double = 0.0
    private var calTotal: Float = 0F
    private var count: Int = 0
    private var time: Long = 0

    private lateinit var deviceAdapter: TrainingDeviceAdapter
    private lateinit var deviceDao: BleDeviceDao

    /**
     * Seconds of running time without a strength change after which the clock pauses the session;
     * pauseTime is reset by continueTraining and by SportsHeart events with isChange set.
     */
    private val pauseMaxTime = 30
    private var pauseTime = 0

    private var isPause = false
    private var errorStop = false

    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable = TimeRunnable()
    private var refreshRunnable = RefreshRunnable()
    /**
     * Period of RefreshRunnable, which only saves the snapshot; chart points are added from
     * SportsHeart events instead.
     */
    private var chartRefreshTime = 100L //曲线刷新间隔
    /**
     * Width of the visible x window, so about 60 points stay on screen before the chart scrolls.
     */
    private var totalCount = 60F

    override fun performInject() {
        DaggerAppActivityComponent
            .builder()
            .activityComponent(mActivityComponent)
            .homeModule(HomeModule())
            .build()
            .inject(this)
        // Attach only after inject, because mPresenter is provided by the component.
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityFreeTrainingBinding {
        return ActivityFreeTrainingBinding.inflate(layoutInflater)
    }

    /**
     * Only addresses that BluetoothService already holds and that also have a stored
     * BleDeviceEntity become devices; unknown addresses are skipped. deviceAdapter must already
     * exist, because initView creates it.
     */
    override fun initData() {
        deviceDao = AppDatabase.getInstance(this).deviceDao()
        BluetoothService.bleMap.forEach {
            val device = deviceDao.getDeviceByAddress(it.key)
            if (device != null) {
                TrainingDevice(device, 30, 30, 0f).also { d ->
                    d.entity.isConnect = true
                    deviceList.add(d)
                    deviceMap[it.key] = d
                }
            }
        }
        deviceAdapter.setData(deviceList)
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Both loops start at once and repost themselves, so they run until onDestroy removes
        // them.
        mHandler.postDelayed(mRunnable, 0)
        mHandler.postDelayed(refreshRunnable, 0)
        mBinding.apply {
            deviceAdapter = TrainingDeviceAdapter(this@FreeTrainingActivity)
            deviceRv.adapter = deviceAdapter
            deviceRv.addItemDecoration(GridItemDecoration.Builder(this@FreeTrainingActivity)
                .setHorizontalSpan(DpPxUtils.dp2px(resources, 10F))
                .setVerticalSpan(DpPxUtils.dp2px(resources, 10F))
                .setColorResource(R.color.bg_gray)
                .build())

            deviceAdapter.deviceListener = (object : TrainingDeviceAdapter.OnClickDeviceClickListener{
                override fun reconnectDevice(device: TrainingDevice, position: Int) {
                    // Reconnection is requested by starting the service with the address; the
                    // result comes back as a BleConnectChangeEvent.
                    startService(BluetoothService.newIntent(this@FreeTrainingActivity, device.entity.address))
                }

                override fun changeStrengthDevice(device: TrainingDevice, position: Int) {
                    changeDeviceStrength(device.entity.address, position)
                }
            })

            finishTv.setOnClickListener {
                // Routed through onBackPressed so the finish button gets the same
                // confirm-and-upload flow as the back key.
                onBackPressed()
            }
            pauseTv.onClick {
                pauseTraining()
            }
            continueIv.onClick{
                continueTraining()
            }

            trainingChart.apply {
                setTouchEnabled(false)
                // 设置是否可以触摸
                setBackgroundColor(ContextCompat.getColor(this@FreeTrainingActivity, R.color.bg_training_chart))
                setAutoScaleMinMaxEnabled(false)
                // 设置y轴自动缩小最大化界面
                isScaleXEnabled = false
                isScaleYEnabled = false
                legend.isEnabled = false
                // 禁止图例
                description.isEnabled = false
                // 禁止描述
                data = LineData()
                // 准备数据
                xAxis.setDrawAxisLine(false)
                // 禁止x轴
                xAxis.setDrawLabels(false)
                xAxis.setDrawGridLines(false)
                axisLeft.isEnabled = false
                axisRight.setDrawAxisLine(false)
                axisRight.setDrawGridLines(false)
                axisRight.setDrawTopYLabelEntry(true)
                // 设置y轴右侧
                axisRight.textColor = Color.WHITE
                axisRight.axisMaximum = 100f
                // y轴最大值（不设置的话根据数据来，不能保证 Label 等于 100）
                axisRight.axisMinimum = 0f
                // y轴最小值（不设置的话会自适应）
                axisRight.granularity = 50f
                // 坐标轴拆成几段
                axisRight.xOffset = 20f
                // 坐标轴偏移量
                axisRight.valueFormatter = MyYAxisValueFormatter()

                // y轴左侧
                axisLeft.axisMaximum = 100f
                // y轴最大值（不设置的话根据数据来，不能保证 Label 等于 100）
                axisLeft.axisMinimum = 0f
                // y轴最小值（不设置的话会自适应）
                axisLeft.granularity = 50f
                // 坐标轴拆成几段
            }
            // A little wider than the 0 to 100 axis so points at 0 or 100 are not clipped.
            trainingChart.setVisibleYRange(-1f, 101f, YAxis.AxisDependency.LEFT)

        }


    }

    /**
     * The popup opens with the stored type, value and curve, read fresh from the database, so the
     * cancel path can post them back unchanged.
     */
    private fun changeDeviceStrength(deviceAddress: String, position: Int) {

        val device = deviceDao.getDeviceByAddress(deviceAddress)

        if (device != null) {
            StrengthAdjustPop(this, deviceAddress, device.type, device.value, device.curveValue, getDeviceStrength(device.name),
                object :StrengthAdjustPop.OnStrengthChangedListener{
                    override fun onStrengthChanged(address: String, type: Int, value: Float, curve: List<Float>) {
                        // The address "0" applies the change to every connected device; otherwise
                        // only the matching one is changed. Each stored value is capped at
                        // getDeviceStrength(name) times 10, so if that returns 5, a requested 80
                        // is stored as 50.
                        val deviceList = mutableListOf<BleDeviceEntity>()
                        deviceAdapter.dataList.forEach {
                            if (it.entity.isConnect) {
                                if (address == "0" || address == it.entity.address) {
                                    it.entity.type = type
                                    it.entity.value = min(value, getDeviceStrength(it.entity.name) * 10f)
                                    it.entity.curveValue = curve.toMutableList()
                                    deviceList.add(it.entity)
                                }
                            }
                        }
                        deviceDao.updateDevice(*deviceList.toTypedArray())
                        if (address == "0") {
                            deviceAdapter.notifyItemRangeChanged(
                                0, deviceAdapter.itemCount)
                        } else {
                            // The single-device refresh reuses the position from the card click,
                            // with a payload so the adapter can redraw just the strength.
                            deviceAdapter.notifyItemChanged(position, "updateStrength")
                        }

                        //发送强度变化的消息，通知蓝牙模块进行强度调整
                        EventBus.getDefault().post(StrengthChangeEvent(address, type, value, curve, true))
                    }

                },
                object :StrengthAdjustPop.OnScrollChangeListener{
                    override fun onScrollChange(
                        address: String,
                        type: Int,
                        value: Float,
                        curve: List<Float>
                    ) {
                        // Live preview while scrolling; it omits the final true flag that the
                        // confirmed change passes.
                        EventBus.getDefault().post(StrengthChangeEvent(address, type, value, curve))
                    }

                    override fun onCancelChange(address: String) {
                        EventBus.getDefault().post(StrengthChangeEvent(address, device.type, device.value, device.curveValue))
                    }

                }).showPopupWindow(mBinding.root)
        }
    }

    private fun setViewVisible(isPause: Boolean) {
        // Stores the flag that both loops and the event handler read, then toggles the pause
        // overlay against the pause button.
        this.isPause = isPause
        mBinding.apply {
            stopBg.setVisible(this@FreeTrainingActivity.isPause)
            continueIv.setVisible(this@FreeTrainingActivity.isPause)
            pauseTv.setVisible(!this@FreeTrainingActivity.isPause)
        }
    }

    // 添加一个新的数据点
    fun addEntry(entity: TrainingDevice) {
        val data: LineData? = mBinding.trainingChart.data
        data?.apply {
            // The chart dataset index is the device's position in deviceList; an address that is
            // not in deviceMap gives null, indexOf returns -1, and nothing is drawn.
            val postIndex = deviceList.indexOf(deviceMap[entity.entity.address])
            if (postIndex == -1) {
                return
            }
            var set = getDataSetByIndex(postIndex)
            // 拿出此索引数据集
            if (set == null) {
                set = createSet(postIndex)
                addDataSet(set)
                // 如果数据集为空，则创建一个新的
            }

            // Point x values are 0, 1, 2 and so on, so entryCount minus 1 looks up the newest
            // point. If its y equals lastLength, the new point uses the average of length and
            // lastLength instead, for example 40 and 60 giving 50, so a repeated reading does not
            // draw a flat step.
            if (set.entryCount > 0 && set.getEntryForXValue(set.entryCount.toFloat() - 1, 1f).y == entity.lastLength) {
                //和最后的数据相同，融合旧数据
                entity.lastLength = (entity.length + entity.lastLength) / 2f
            }
            // The new point goes at x equal to the old entryCount, keeping x values consecutive.
            addEntry(Entry(set.entryCount.toFloat(), entity.lastLength), postIndex)
            notifyDataChanged()
            mBinding.trainingChart.notifyDataSetChanged()
            // 显示最新数据
            mBinding.trainingChart.setVisibleXRange(0f, totalCount)
            mBinding.trainingChart.moveViewToX(set.entryCount.toFloat())
        }
    }

    // 添加一个新的数据点，超过 30 个时移除最早的点
    private fun updateEntry(address: String, value: Float) {
        val data: LineData? = mBinding.trainingChart.data
        data?.apply {
            val postIndex = deviceList.indexOf(deviceMap[address])
            if (postIndex == -1) {
                return
            }
            var set = getDataSetByIndex(postIndex)
            // 拿出此索引数据集
            if (set == null) {
                set = createSet(postIndex)
                addDataSet(set)
                // 如果数据集为空，则创建一个新的
            }
            if (set.entryCount > 30) {
                set.removeFirst()
            }

            set.addEntry(Entry())
            set.calcMinMax()
            notifyDataChanged()
            mBinding.trainingChart.notifyDataSetChanged()
            mBinding.trainingChart.invalidate()

        }
    }

    private fun createSet(position: Int): LineDataSet {
        val set = LineDataSet(null, null).apply {
            // The line takes the adapter's colour for the same position, so each curve matches its
            // device card.
            color = ContextCompat.getColor(this@FreeTrainingActivity,  deviceAdapter.getColorRes(position))
            setCircleColor(Color.WHITE)
            setDrawCircles(true)
            setDrawValues(false)
            circleRadius = 3.5f
            lineWidth = 3f
            // 曲线是圆弧
            mode = LineDataSet.Mode.CUBIC_BEZIER
            // 不绘制高亮指示线
            setDrawHighlightIndicators(false)
        }
        return set
    }

    class MyYAxisValueFormatter : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {

            // With granularity 50 on a 0 to 100 axis, the labels come out as 0, 50 and 100,
            // without decimals.
            return value.toInt().toString()
        }

    }

    override fun onBackPressed() {
        // Sessions with almost no calories just close. After a device error the data is uploaded
        // at once. Otherwise the session pauses and a confirm dialog either resumes it or uploads
        // the data.
        if (calTotal > 0.1F) {
            if (errorStop) {
                postExerciseData()
            } else {
                pauseTraining()
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asConfirm(
                        null,
                        "\n" + this.resources.getString(R.string.finish_training_ask),
                        this.resources.getString(R.string.finish),
                        this.resources.getString(R.string.btn_continue),
                        {
                            continueTraining()
                        }, {
                            postExerciseData()
                        },
                        false
                    ).show()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun pauseTraining() {
        // Returns early when already paused, so repeated triggers such as the clock, disconnects
        // and errors do not replay the fade.
        if (isPause) return
        setViewVisible(true)
        YoYo.with(Techniques.FadeIn)
            .duration(400)
            .playOn(mBinding.stopBg)
        YoYo.with(Techniques.FadeIn)
            .duration(400)
            .playOn(mBinding.continueIv)
    }

    private fun continueTraining() {
        if (!isPause)
            return
        setViewVisible(false)
        // Resuming restarts the idle countdown, so the clock will not pause again for another 31
        // seconds without a strength change.
        pauseTime = 0
        YoYo.with(Techniques.FadeOut)
            .duration(400)
            .playOn(mBinding.stopBg)
        YoYo.with(Techniques.FadeOut)
            .duration(400)
            .playOn(mBinding.continueIv)
    }

    private inner class TimeRunnable : Runnable {
        override fun run() {
            // Reposts before checking the pause flag so the loop keeps going while paused; time
            // and pauseTime only advance while running.
            mHandler.postDelayed(this, 1000)
            //因为如果暂停这里就不动，所以所有动作都在这里
            if (isPause) return

            mBinding.timeTv.text = DateUtils.formatDateTime(++time)
            pauseTime++
            if (pauseTime > pauseMaxTime) {
                pauseTraining()
            }
        }
    }

    private inner class RefreshRunnable : Runnable {

        override fun run() {
            mHandler.postDelayed(this, chartRefreshTime)

            // Saves a snapshot under "mmkv_exercise_unUpload" on every tick while running, in the
            // same shape as the upload, so the latest totals stay on disk if the upload never
            // happens.
            if (isPause) return
            // 保存尚未上传的训练数据
            MMKV.defaultMMKV().encode("mmkv_exercise_unUpload", ExerciseEntity(time.toInt(), count, distance.toFloat(), calTotal))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // Once a DeviceErrorEvent has arrived, all further events are ignored, which freezes the
        // totals for the upload.
        if (errorStop) return
        when (event) {
            is SportsHeart -> {
                //同步心跳数据
                if (isPause) {
                    // While paused, an event with isNew resumes the session, but its readings are
                    // dropped rather than counted.
                    if (event.isNew) {
                        //收到新数据
                        continueTraining()
                    }
                    return
                }

                deviceMap[event.address]?.let { device ->
                    //增加曲线点计数 用作计算平均刷新时间
                    pointCount++
                    if (device.isSyncStart.not()) {
                        device.isSyncStart = true
                        device.startCal = event.cal
                        device.startCount = event.pullTime
                        device.startDistance = event.distance
                    }
                    //计算新的数值
                    device.lastLength = device.length
                    device.length = event.length.toFloat()
                    device.speed = event.speed
                    device.distance = (event.distance - device.startDistance + device.offLineDistance) / 100.0
                    device.calTotal = event.cal - device.startCal + device.offLineCalTotal
                    device.count = event.pullTime - device.startCount + device.offLineCount

                    //刷新界面
                    deviceAdapter.notifyItemChanged(deviceList.indexOf(device), "updateData")

                    //仅主设备更新曲线，因为回头在拉绳显示时候也仅主设备有效
                    val index = deviceAdapter.dataList.filter {
                        // Only the first connected device in adapter order triggers drawing, and
                        // it then adds one point for every device, so all curves advance together.
                        it.entity.isConnect
                    }.indexOf(device)

                    if (index == 0) {
                        deviceList.forEach {
                            addEntry(it)
                        }
                    }
                }
                // Runs even for an unknown address, so the session totals are refreshed on every
                // SportsHeart event.
                getTotalData()
                //拉力强度有变化，清空计数器
                if (event.isChange) {
                    pauseTime = 0
                }
            }
            is DeviceHeart -> {
                deviceMap[event.address]?.let { device ->
                    if (device.mainBoardTem != event.mainBoardTem || device.power != event.power) {
                        device.mainBoardTem = event.mainBoardTem
                        device.power = event.power
                        deviceAdapter.notifyItemChanged(deviceList.indexOf(device), "updateInfo")
                    }
                }
            }
            is BleConnectChangeEvent -> {
                //蓝牙连接状态改变
                deviceMap[event.device.address]?.let { device ->
                    getTotalData()
                    // The state codes map to the payloads below: 0 means reconnected, 1 means the
                    // reconnect failed, and any other value means the connection was lost. Only
                    // state 2 stores the offline carry-over.
                    device.entity.isConnect = event.state == 0
                    device.entity.connecting = false
                    if (event.state == 2) {
                        //连接断开，记忆设备数据，等待纠正
                        device.offLineCalTotal = device.calTotal
                        device.offLineCount = device.count
                        // Multiplied back by 100 to raw units, because the next SportsHeart adds
                        // it before dividing. Clearing isSyncStart makes the next event set a new
                        // baseline, so counting continues from the saved totals.
                        device.offLineDistance = device.distance * 100
                        device.isSyncStart = false
                        //如果设备都已经断开了，就暂停训练计时
                        if (deviceAdapter.dataList.none { it.entity.isConnect }) {
                            pauseTraining()
                        }
                    }

                    deviceAdapter.notifyItemChanged(deviceList.indexOf(device), when (event.state) {
                        0 -> "reconnectSuccess"
                        1 -> "reconnectFail"
                        else -> "connectLoss"
                    })

                }

            }
            is DeviceErrorEvent -> {
                // Besides pausing, this makes onBackPressed upload directly, without the confirm
                // dialog.
                errorStop = true
                pauseTraining()
            }

        }
    }

    private fun getTotalData() {
        distance = deviceAdapter.dataList.map { it.distance }.sum()
        calTotal = deviceAdapter.dataList.map { it.calTotal }.sum()
        count = deviceAdapter.dataList.map { it.count }.sum()

        mBinding.apply {
            caloriesTv.text = NumberConverter.formatNumberShow(calTotal)
            pullDistanceTv.text = NumberConverter.formatNumberShow(distance)
            pullTimesTv.text = count.toString()
        }
    }

    override fun loadData() {}

    var updateTime = 0L

    //根据平均拉绳计算下次点的位置
    fun goNextPoint(repeatTime: Long, interval: Long, entity: TrainingDevice, index: Int) {
        if (repeatTime < interval) {//当距离本次统计点的时间小于期望刷新时间时候，计划下一次
            Timer().schedule(
                object : TimerTask() {
                    override fun run() {
                        if (index >= pointCount) {
                            addEntry(entity)
                            goNextPoint(
                                repeatTime + 30,
                                interval,
                                entity,
                                index
                            )//如果小于期望更新时间，继续执行
                        }
                        updateTime = System.currentTimeMillis()
                    }
                },
                repeatTime
            )
        }
    }

    var repeatTime = 0L


    override fun onResume() {
        super.onResume()
        devicePop?.let {
            if (it.isShowing) {
                it.checkAndConnect()
            }
        }
    }


    /**
     * Besides the threshold in onBackPressed, this refuses an upload when exactly zero calories
     * were recorded. The exit flag passes through the presenter unchanged and returns in
     * onExerciseDataPostResult.
     */
    fun postExerciseData(exit: Boolean = false) {
        if (calTotal == 0f) {
            this.toast("您还没有运动哦!")
            return
        }
        mPresenter.postExerciseData(ExerciseEntity(time.toInt(), count, distance.toFloat(), calTotal), exit)
    }


    override fun onExerciseDataPostResult(result: ExerciseBean, exit: Boolean) {

        // After a successful upload, each connected device is told to clear its stored data, so
        // the next session starts from fresh counters.
        deviceAdapter.dataList.filter { it.entity.isConnect }.forEach {
            EventBus.getDefault().post(ClearDeviceDateEvent(it.entity.address))
        }

        if (exit) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // The upload result is passed under "business_content" to the finish screen, and this
            // screen closes.
            Internals.internalStartActivity(this, FinishTrainingActivity::class.java, arrayOf("business_content" to result))
            finish()
        }
    }

    override fun onNoNetSaveInLocal() {
        // The presenter reports that the upload failed and the data was kept locally, so this only
        // informs the user and closes.
        toast(getString(R.string.submit_failure_and_save))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both runnables repost themselves indefinitely, so they must be removed here or they
        // would keep running after the activity is gone.
        mHandler.removeCallbacks(mRunnable)
        mHandler.removeCallbacks(refreshRunnable)
    }

    override fun onErrorPopDismiss() {
        // Reuses the back flow, so after a device error the session data is uploaded directly.
        onBackPressed()
    }


    /**
     * Increased once for each SportsHeart event from a known device while the session is running.
     */
    var pointCount: Int = 0

}
