/*
 * Runs a foreground Android service that connects to pump devices over BLE, parses their
 * notification packets into EventBus events, and drives commands and firmware updates.
 * initBluetooth starts a connection. On success the shared GATT callback stores a PumpBle in
 * bleMap, subscribes to it through receiveData and schedules strength and info commands. Commands
 * from the app arrive through onMessageEvent, are framed as hex and are written by sendData. A 500
 * ms TimeRunnable drops silent devices. Firmware moves through update, a BOOT reply,
 * postUpdateData and RESPONSE acknowledgements.
 */
package com.solnerex.lib_ble.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.utils.AppBigDecimal
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.BleReConnectEvent
import com.solnerex.lib_ble.ClearDeviceDateEvent
import com.solnerex.lib_ble.core.DeviceConstant
import com.solnerex.lib_ble.DeviceChangeEvent
import com.solnerex.lib_ble.DeviceErrorEvent
import com.solnerex.lib_ble.GetOffLineDataEvent
import com.solnerex.lib_ble.GetSerialNumberEvent
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.StrengthChangeEvent
import com.solnerex.lib_ble.SyncSysTimeEvent
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.OffLineBean
import com.solnerex.lib_ble.data.PumpBle
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.fastble.callback.BleGattCallback
import com.solnerex.lib_ble.fastble.callback.BleMtuChangedCallback
import com.solnerex.lib_ble.fastble.callback.BleNotifyCallback
import com.solnerex.lib_ble.fastble.callback.BleWriteCallback
import com.solnerex.lib_ble.fastble.data.BleDevice
import com.solnerex.lib_ble.fastble.exception.BleException
import com.solnerex.lib_ble.ui.pop.DeviceWarningPop
import com.solnerex.lib_ble.ui.util.BluetoothUtils
import com.solnerex.lib_ble.ui.util.DeviceOperate
import com.solnerex.lib_ble.ui.util.DeviceReceive
import com.solnerex.lib_ble.ui.util.GetDeviceInfoInstruct
import com.solnerex.lib_ble.ui.util.ModifyDeviceInfoInstruct
import com.solnerex.lib_ble.ui.util.SpeedCheckCallback
import com.solnerex.lib_ble.ui.util.TemWarningCallback
import com.solnerex.lib_ble.ui.util.TemTipCallback
import com.solnerex.lib_ble.ui.util.bytesToHexData
import com.solnerex.lib_ble.ui.util.bytesToHexString
import com.solnerex.lib_ble.ui.util.byteToString
import com.solnerex.lib_ble.ui.util.checkError
import com.solnerex.lib_ble.ui.util.getDeviceCommonName
import com.solnerex.lib_ble.ui.util.getSendData
import com.solnerex.lib_ble.ui.util.isRealData
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.lib_db.getMyUserId
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Intent extra key: newIntent stores the device address under it, and onStartCommand reads it back
 * to connect.
 */
internal val Extra_Address = "Extra_address"

class BluetoothService : Service(), EventBusSubscriber {

    val TAG = BluetoothService.javaClass.toString()

    private lateinit var deviceDao: BleDeviceDao

    /**
     * Service UUID used by notify, write, stopNotify and the firmware chunk writes. The two
     * characteristic UUIDs below sit under it.
     */
    var SERVER_UUID = "0000FFE0-0000-1000-8000-00805f9b34fb"

    //Android ---Notification--->Device senddata
    var UUID_NOTI = "0000FFE1-0000-1000-8000-00805f9b34fb"

    //Android ---write---> Device senddata
    var UUID_WRITE = "0000FFE2-0000-1000-8000-00805f9b34fb"

    private var bleManager: BleManager = BleManager.getInstance()

    /**
     * Heartbeat limit in TimeRunnable ticks. The check compares the pre-increment count with this
     * value, so at one tick every 500 ms a silent device is dropped on the fifth tick, about 2 to
     * 2.5 s after its last packet.
     */
    private val connectOutTime = 3

    /**
     * Main-looper handler that drives TimeRunnable. onDestroy removes mRunnable from it.
     */
    val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable = TimeRunnable()

    /**
     * Firmware transfer state. updateListener receives progress. dataList holds the file split
     * into mtuSize chunks. fileReady marks a loaded file waiting for the device's BOOT reply.
     * updatePosition indexes the chunk in flight. updateing is true from the BOOT start until the
     * closing heartbeat or a failure.
     */
    private var updateListener: UpdateListener? = null
    private var lastPower = 0
    private var dataList = listOf<List<Byte>>()
    private var fileReady = false
    private var updatePosition = 0
    private var updateing = false
    /**
     * Chunk size for firmware data. It stays 20 unless setDeiceMtu succeeds, and update() reads it
     * only when it splits the file, so the MTU has to be negotiated before update is called.
     */
    private var mtuSize = 20
    /**
     * Last notification handed to startForeground; onDestroy clears it.
     */
    private var notification: Notification? = null
    private  var remoteViews: RemoteViews? = null

    companion object {
        /**
         * Set in onCreate; reading it before the service has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BluetoothService

        /**
         * Connected devices keyed by MAC address. The map lives in the companion, so it outlives a
         * single service instance. onConnectSuccess adds entries; onDisConnected and the heartbeat
         * timeout remove them. Command handlers, the watchdog and the notification text all read
         * it.
         */
        var bleMap = mutableMapOf<String, BleDevice>()

        /**
         * Builds the intent whose Extra_Address onStartCommand reads to start a connection.
         */
        fun newIntent(context: Context, address: String, silent: Boolean = false): Intent {
            val intent = Intent(context, BluetoothService::class.java)
            intent.putExtra(Extra_Address, address)
            return intent
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Starts the heartbeat loop with no delay. TimeRunnable then reposts itself every 500 ms
        // until onDestroy removes it.
        mHandler.postDelayed(mRunnable, 0)
        //注册事件
        EventBus.getDefault().register(this)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent starts no connection. A missing extra is turned into an empty address,
        // which is still passed on to connect.
        intent?.let {
            initBluetooth(it.getStringExtra(Extra_Address) ?: "")

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The outcome of every connect attempt, for whatever address, arrives at the single shared
     * callback object.
     */
    private fun initBluetooth(address: String) {

        // deviceDao is lateinit and set only here. Connection callbacks need this to have run
        // first; start commands and BleReConnectEvent both come through here.
        deviceDao = AppDatabase.getInstance(this).deviceDao()

        bleManager.connect(address, callback)

    }

    /**
     * Subscribes to the notify characteristic of one device and parses each packet it sends. name
     * is the stored record's name, and its fourth character selects the parser. bleDevice must be
     * the PumpBle built in onConnectSuccess, because pump packets cast it.
     */
    private fun receiveData(bleDevice: BleDevice, name: String) {
        val bleAddress = bleDevice.mac

        val bleName = bleDevice.nickName
        bleManager.notify(bleDevice, SERVER_UUID, UUID_NOTI, object : BleNotifyCallback() {


            override fun onNotifySuccess() {
                Log.e(TAG, "onNotifySuccess: " + bleName + "-订阅成功")
            }

            override fun onNotifyFailure(exception: BleException?) {
                // Resets the heartbeat counter, so the timeout restarts from this failure and does
                // not fire because of it.
                bleDevice.heartTime = 0
                Log.e("接收数据异常------------>", bleName + "-" + exception)
            }

            override fun onCharacteristicChanged(bytes: ByteArray) {
                // Any packet, valid or not, counts as a heartbeat and restarts the TimeRunnable
                // countdown before any checks run.
                bleDevice.heartTime = 0
                // Packets that fail isRealData go to checkError, are logged as hex and are then
                // dropped.
                if (!isRealData(bytes)) {
                    checkError(bytes)
                    Log.e(TAG, "数据解析异常 " + bytesToHexString(bytes, false))
                    return
                }
                // A name of three characters or fewer has no index 3 to supply the type sign read
                // below, so its packets are treated like invalid data and dropped.
                if (name.isEmpty() || name.length <= 3) {
                    checkError(bytes)
                    Log.e(TAG, "数据解析异常 " + bytesToHexString(bytes, false))
                    return
                }

                val sign = name.toCharArray()[3]

                // Only pump devices are parsed; other device types are ignored
                if (sign == 'p') {
                    // The cast holds for every device registered by onConnectSuccess, which always
                    // passes a PumpBle to receiveData.
                    val deviceBle = bleDevice as PumpBle
                    // Byte 2 carries the operation code. Each branch compares its string form with
                    // a DeviceReceive code, and the payload starts at byte 3.
                    val receiveOperate = byteToString(bytes[2])
                    if (receiveOperate == DeviceReceive.BOOT.num) {
                        // BOOT packets are handled only for device type "0"; other types are
                        // ignored.
                        val deviceType = byteToString(bytes[3])
                        if (deviceType == "0") {
                            val operateState = byteToString(bytes[4])
                            //进入升级
                            if (operateState == "0" && !updateing && fileReady){
                                // A transfer starts only if update() has loaded a file and none is
                                // running. Chunk 0 is written now, and each RESPONSE
                                // acknowledgement sends the next chunk.
                                updatePosition = 0
                                updateing = true
                                postUpdateData(bleAddress)
                            }
                            // BOOT packets outside a transfer stop here, so they never produce
                            // progress reports.
                            if (!updateing) {
                                return
                            }
                            updateListener?.run {
                                // Progress is reported as updatePosition + 1 out of the chunk
                                // count. For example, with 50 chunks and chunk index 9 in flight,
                                // it reports 10 of 50.
                                val percent = updatePosition + 1
                                val total = dataList.size
                                // Byte 4 values 2 to 5 pick their own status text. Any other
                                // value, including 0, falls back to state 1's text.
                                val updateDesc = when (byteToString(bytes[4])) {
                                    "2" -> getString(R.string.firmware_update_state_2)
                                    "3" -> getString(R.string.firmware_update_state_3)
                                    "4" -> getString(R.string.firmware_update_state_4)
                                    "5" -> {
                                        val ble = deviceBle
                                        // State 5 sets heartTime to -3 after the reset at the top
                                        // of this handler. Once no update is running, TimeRunnable
                                        // then needs eight ticks (about 4 s) instead of five
                                        // before it can drop the device, unless another packet
                                        // resets the counter first.
                                        ble.heartTime = -3
                                        getString(R.string.firmware_update_state_5)
                                    }
                                    else -> getString(R.string.firmware_update_state_1)
                                }
                                onProgress(percent, total, updateDesc)
                            }
                        }
                    } else if (receiveOperate == DeviceReceive.HEARTBEAT.num) {
                        // A heartbeat during a transfer ends it. It counts as success only when
                        // every chunk has been acknowledged; with 50 chunks, updatePosition must
                        // equal 50. Any other position reports failure, and updateing ends up
                        // false either way.
                        if (updateing) {
                            if (updatePosition == dataList.size) {
                                updateListener?.onSuccess()
                            } else {
                                updateFailure(getString(R.string.btn_update_failure))
                            }
                            updateing = false
                        }
                        // The payload reads bytes 3 to 9, so a shorter heartbeat skips parsing,
                        // the alerts, the version check and the heartbeat event.
                        if (bytes.size > 9) {
                            // Temperatures arrive offset by 0x15, so raw 0x50 (80) reads as 59.
                            val heart = DeviceHeart(
                                bleAddress!!,
                                byteToString(bytes[3]),
                                (bytes[4].toInt() and 0xFF) - 0x15,
                                (bytes[5].toInt() and 0xFF) - 0x15,
                                (bytes[6].toInt() and 0xFF) - 0x15,
                                bytes[7].toInt() and 0xFF,
                                bytes[8].toInt() and 0xFF,
                                bytes[9].toInt() and 0xFF
                            )

                            // temState grades the three temperatures. It is 4 if any reading
                            // exceeds its WARNING constant, 2 or 3 if any exceeds its TIP
                            // constant, and 0 or 1 otherwise. Within each band, the lower value
                            // needs all three readings under the fixed limits: 47/97/87 inside
                            // TIP, 54/104/94 above it. For example, inside TIP, battery 48 with
                            // motor 90 and board 80 gives 1, because 48 is not below 47.
                            heart.temState =
                                if (heart.batteryTem <= DeviceConstant.TEM_BATTERY_WARNING && heart.motorTem <= DeviceConstant.TEM_MOTOR_WARNING && heart.mainBoardTem <= DeviceConstant.TEM_MAIN_BOARD_WARNING) {
                                    if (heart.batteryTem <= DeviceConstant.TEM_BATTERY_TIP && heart.motorTem <= DeviceConstant.TEM_MOTOR_TIP && heart.mainBoardTem <= DeviceConstant.TEM_MAIN_BOARD_TIP) {
                                        if (heart.batteryTem < 47 && heart.motorTem < 97 && heart.mainBoardTem < 87) {
                                            0
                                        } else {
                                            1
                                        }
                                    } else {
                                        if (heart.batteryTem < 54 && heart.motorTem < 104 && heart.mainBoardTem < 94) {
                                            2
                                        } else {
                                            3
                                        }
                                    }
                                } else {
                                    4
                                }

                            val ble = deviceBle
                            // State 1 has no branch here, so it shows no popup and resets none of
                            // the shown flags.
                            when (heart.temState) {
                                2, 3 -> {

                                    // Dropping back to state 2 re-arms the state 4 warning popup;
                                    // state 3 leaves warningShowed as it is.
                                    if (heart.temState == 2) {
                                        ble.warningShowed = false
                                    }


                                    //如果是显示告警,则无论是否显示高温提示,都屏蔽高温提示
                                    if (!ble.tipShowed) {
                                        // tipShowed allows one tip popup until state 0 clears it.
                                        // temDialogShowing, which both temperature popups set,
                                        // keeps a tip from stacking on another temperature popup.
                                        // TemTipCallback receives this popup's callbacks.
                                        if (!ble.temDialogShowing) {
                                            ble.tipShowed = true
                                            ble.temDialogShowing = true
                                            // Popups are hosted by AppManager's top activity, and
                                            // customHostLifecycle ties them to that activity's
                                            // lifecycle.
                                            val context =
                                                AppManager.getInstance().topActivity as Context
                                            XPopup.Builder(context)
                                                .isDestroyOnDismiss(true)
                                                .popupAnimation(PopupAnimation.TranslateFromTop)
                                                .hasShadowBg(false)
                                                .isRequestFocus(false)
                                                .isClickThrough(true)
                                                .customHostLifecycle(AppManager.getInstance().topActivity.lifecycle)
                                                .setPopupCallback(TemTipCallback(ble))
                                                .asCustom(
                                                    DeviceWarningPop(
                                                         ble,
                                                        AppManager.getInstance().topActivity as Context,
                                                        1
                                                    )
                                                ).show()
                                        }
                                    }
                                }
                                // When any reading exceeds a WARNING limit, DeviceErrorEvent is
                                // posted and the warning popup is shown once, until state 0 or 2
                                // clears warningShowed. Unlike the tip popup, it does not check
                                // temDialogShowing before showing.
                                4 -> {
                                    //没有显示告警弹窗
                                    if (!ble.warningShowed) {
                                        EventBus.getDefault().post(DeviceErrorEvent())
                                        ble.warningShowed = true
                                        ble.temDialogShowing = true
                                        val context =
                                            AppManager.getInstance().topActivity as Context
                                        XPopup.Builder(context)
                                            .isDestroyOnDismiss(true)
                                            .popupAnimation(PopupAnimation.TranslateFromTop)
                                            .hasShadowBg(false)
                                            .customHostLifecycle(AppManager.getInstance().topActivity.lifecycle)
                                            .setPopupCallback(TemWarningCallback(ble))
                                            .asCustom(
                                                DeviceWarningPop(
                                                     ble,
                                                    AppManager.getInstance().topActivity as Context,
                                                    2
                                                )
                                            ).show()

                                    }
                                }
                                // Normal temperatures re-arm both the tip and the warning popups.
                                0 -> {
                                    ble.tipShowed = false
                                    ble.warningShowed = false
                                }
                            }
                            // A power value below 5 shows the low-power popup once, and any
                            // reading of 5 or more re-arms it.
                            if (heart.power < 5) {
                                if (!ble.powerShowed) {
                                    ble.powerShowed = true
                                    val context = AppManager.getInstance().topActivity as Context
                                    XPopup.Builder(context)
                                        .isDestroyOnDismiss(true)
                                        .popupAnimation(PopupAnimation.TranslateFromTop)
                                        .hasShadowBg(false)
                                        .isRequestFocus(false)
                                        .isClickThrough(true)
                                        .asCustom(
                                            DeviceWarningPop(
                                                 ble,
                                                AppManager.getInstance().topActivity as Context, 3
                                            )
                                        ).show()
                                }
                            } else {
                                ble.powerShowed = false
                            }

                            // When the heartbeat's firmware version differs from the cached one,
                            // the new version is stored on the PumpBle and in the database, and
                            // DeviceChangeEvent(address, 1) is posted.
                            if (deviceBle.mainVersion != heart.mainVersion || deviceBle.subVersion != heart.subVersion) {
                                deviceBle.mainVersion = heart.mainVersion
                                deviceBle.subVersion = heart.subVersion
                                deviceDao.updateDeviceVersion(
                                    bleAddress,
                                    deviceBle.mainVersion,
                                    deviceBle.subVersion
                                )
                                EventBus.getDefault().post(DeviceChangeEvent(bleAddress, 1))
                            }


                            // The parsed heartbeat is posted after all alert handling, whatever
                            // the temperature state.
                            EventBus.getDefault().post(heart)
                        }
                    } else if (receiveOperate == DeviceReceive.SPORT.num) {
                        // Sport packets need bytes 3 to 14. Multi-byte fields are little-endian:
                        // bytes 0x2C 0x01 give 44 + 1*256 = 300. The 24-bit field from bytes 10 to
                        // 12 is scaled by 0.2389 / 1000, so a raw 100000 becomes 23.89.
                        if (bytes.size > 14) {
                            val sport = SportsHeart(
                                deviceBle.mac,
                                bytes[3].toInt() and 0xFF,
                                bytes[4].toInt() and 0xFF,
                                bytes[5].toInt() and 0xFF,
                                (bytes[6].toInt() and 0xFF) + (bytes[7].toInt() and 0xFF) * 256,
                                (bytes[8].toInt() and 0xFF) + (bytes[9].toInt() and 0xFF) * 256,
                                (((bytes[10].toInt() and 0xFF) + (bytes[11].toInt() and 0xFF) * 256 + (bytes[12].toInt() and 0xFF) * 256 * 256) * 0.2389F) / 1000,
                                (bytes[13].toInt() and 0xFF) + (bytes[14].toInt() and 0xFF) * 256
                            )
                            // The first sport packet after connecting only records the baseline
                            // and leaves isNew and isChange at their defaults. Later packets
                            // compare pullTime and cal with the previous packet's values.
                            if (bleDevice.isLastInit) {
                                sport.isNew = sport.pullTime - bleDevice.lastPullTime > 0
                                sport.isChange =
                                    !(bleDevice.lastCal == sport.cal)
                            } else {
                                bleDevice.isLastInit = true
                            }
                            bleDevice.lastPullTime = sport.pullTime
                            bleDevice.lastCal = sport.cal

                            EventBus.getDefault().post(sport)

                            val ble = deviceBle
                            // Speeds over 100 show the speed popup, and speedShow keeps it from
                            // reappearing while it is set. SpeedCheckCallback receives the popup's
                            // callbacks.
                            if (sport.speed > 100 && !ble.speedShow) {
                                ble.speedShow = true
                                XPopup.Builder(AppManager.getInstance().topActivity as Context)
                                    .isDestroyOnDismiss(true)
                                    .popupAnimation(PopupAnimation.TranslateFromTop)
                                    .hasShadowBg(false)
                                    .isRequestFocus(false)
                                    .isClickThrough(true)
                                    .setPopupCallback(SpeedCheckCallback(ble))
                                    .asCustom(
                                        DeviceWarningPop(
                                             ble,
                                            AppManager.getInstance().topActivity as Context, 4
                                        )
                                    ).show()

                            }
                        }

                    } else if (receiveOperate == DeviceReceive.SERIAL_NUMBER.num) {
                        // The serial number decoded from the payload is stored in the database for
                        // this address, and DeviceChangeEvent(address, 1) is posted.
                        deviceDao.setDeviceSerialNumber(
                            bleAddress,
                            BluetoothUtils.fromHexString(bytesToHexData(bytes))
                        )
                        EventBus.getDefault().post(DeviceChangeEvent(bleAddress, 1))
                        Log.e("SERIAL_NUMBER", "数据 " + bleName + "-" + bytesToHexString(bytes, false))
                    } else if (receiveOperate == DeviceReceive.RESPONSE.num) {
                        Log.w(TAG, "响应数据 " + bytesToHexString(bytes, false))
                        // During a transfer, a response whose bytes 3 and 4 both read "3"
                        // acknowledges the chunk in flight. The position advances, the next chunk
                        // is written and progress is reported. After the last chunk,
                        // postUpdateData writes nothing, and the next heartbeat settles the
                        // outcome.
                        if (bytes.size > 4 && updateing) {
                            if (byteToString(bytes[3]) == "3" && byteToString(bytes[4]) == "3") {
                                updatePosition += 1
                                postUpdateData(bleAddress)
                                updateListener?.run {
                                    val percent = updatePosition + 1
                                    val total = dataList.size
                                    val updateDesc = getString(R.string.firmware_update_state_1)
                                    onProgress(percent, total, updateDesc)
                                }
                            }
                        }

                    } else if (receiveOperate == DeviceReceive.OFFLINE_DATA.num) {
                        Log.e("offline", "数据 " + bleName + "-" + bytesToHexString(bytes, false))

                        // Offline records need bytes 3 to 16. Bytes 3 to 5 hold the year as an
                        // offset from 2000, then the month and the day.
                        if (bytes.size > 16) {
                            // After the date come: bytes 6–7 as a 16-bit value; bytes 8–9 passed
                            // to AppBigDecimal.divide with divisor 100 and scale 2; bytes 10–12 as
                            // a 24-bit value scaled by 0.2389 / 1000; bytes 13–14; then single
                            // bytes 15 and 16.
                            EventBus.getDefault().post(
                                OffLineBean(
                                    deviceBle.mac,
                                    if (bytes[4].toInt() and 0xFF != 0) {
                                        // A zero month byte, a month outside 1..12, or a day
                                        // beyond that month's length all fall back to today's
                                        // date. For example, month 4 with day 31 fails the 1..30
                                        // check and yields today.
                                        if (byteToString(bytes[4]).toInt() in 1..12) {
                                            val lastDayOfMonth =
                                                LocalDate.of(
                                                    byteToString(bytes[3]).toInt() + 2000,
                                                    byteToString(bytes[4]).toInt(),
                                                    1
                                                )
                                                    .with(TemporalAdjusters.lastDayOfMonth())
                                                    .dayOfMonth

                                            if (
                                                byteToString(bytes[5]).toInt() in 1..lastDayOfMonth
                                            ) LocalDate.of(
                                                byteToString(bytes[3]).toInt() + 2000,
                                                byteToString(bytes[4]).toInt(),
                                                byteToString(bytes[5]).toInt()
                                            )
                                            else LocalDate.now()
                                        } else LocalDate.now()
                                    } else LocalDate.now(),
                                    (bytes[6].toInt() and 0xFF) + (bytes[7].toInt() and 0xFF) * 256,
                                    AppBigDecimal.divide(
                                        (bytes[8].toInt() and 0xFF) + (bytes[9].toInt() and 0xFF) * 256,
                                        100.toDouble(),
                                        2
                                    ),
                                    (
                                            (bytes[10].toInt() and 0xFF) + (bytes[11].toInt() and 0xFF) * 256 + (bytes[12].toInt() and 0xFF) * 256 * 256
                                            )
                                            * 0.2389f / 1000f,
                                    (bytes[13].toInt() and 0xFF) + (bytes[14].toInt() and 0xFF) * 256,
                                    bytes[15].toInt() and 0xFF,
                                    bytes[16].toInt() and 0xFF
                                ).apply {
                                    // date is filled only when the parsed date is not today.
                                    // Records dated today, or that fell back to today, keep the
                                    // bean's own default.
                                    if (localDate != LocalDate.now()) {
                                        date = localDate.toString()
                                    }
                                }
                            )
                        }

                    } else if (receiveOperate == DeviceReceive.DEVICE_DATA.num) {
                        Log.e("deviceData", "数据 " + bleName + "-" + bytesToHexString(bytes, false))

                        // Device totals need bytes 3 to 19, all little-endian: two 24-bit values,
                        // a 32-bit value divided by 100 at scale 2, a 32-bit value scaled by
                        // 0.2389 / 1000, and a final 24-bit value. For example, bytes 0x10 0x27
                        // 0x00 give 10000.
                        if (bytes.size > 19) {
                            EventBus.getDefault().post(
                                DeviceDataBean(
                                    deviceBle.mac,
                                    (bytes[3].toInt() and 0xFF)
                                            + (bytes[4].toInt() and 0xFF) * 256
                                            + (bytes[5].toInt() and 0xFF) * 256 * 256,
                                    (bytes[6].toInt() and 0xFF)
                                            + (bytes[7].toInt() and 0xFF) * 256
                                            + (bytes[8].toInt() and 0xFF) * 256 * 256,
                                    AppBigDecimal.divide(
                                        (bytes[9].toInt() and 0xFF)
                                                + (bytes[10].toInt() and 0xFF) * 256
                                                + (bytes[11].toInt() and 0xFF) * 256 * 256
                                                + (bytes[12].toInt() and 0xFF) * 256 * 256 * 256,
                                        100.toDouble(),
                                        2
                                    ),
                                    (
                                            (bytes[13].toInt() and 0xFF)
                                                    + (bytes[14].toInt() and 0xFF) * 256
                                                    + (bytes[15].toInt() and 0xFF) * 256 * 256
                                                    + (bytes[16].toInt() and 0xFF) * 256 * 256 * 256
                                            ) * 0.2389f / 1000f,
                                    (bytes[17].toInt() and 0xFF)
                                            + (bytes[18].toInt() and 0xFF) * 256
                                            + (bytes[19].toInt() and 0xFF) * 256 * 256,
                                )
                            )
                        }
                    } else {
                        // Unknown operation codes are only logged.
                        Log.w(TAG, "数据 " + bytesToHexString(bytes, false))
                    }
                }

            }
        })
    }

    /**
     * 发送数据
     */
    internal fun sendData(bleDevice: BleDevice, str: String) {
        // str is a hex frame already built by getSendData. It is converted to bytes and written to
        // the write characteristic with the fifth argument true, whereas firmware chunks pass
        // false.
        val b = BluetoothUtils.hexStringToBytes(str)
        bleManager.write(bleDevice, SERVER_UUID, UUID_WRITE, b, true, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                Log.e(
                    TAG,
                    "发送数据成功------------>" + bleDevice.nickName + "-" + bytesToHexString(
                        justWrite,
                        false
                    )

                )

            }

            override fun onWriteFailure(exception: BleException) {
                // If a frame starting with this prefix fails to write, updateFailure ends any
                // pending update; other write failures are only logged.
                if (str.startsWith("54050101")) {
                    updateFailure(getString(R.string.btn_update_failure))
                }
                Log.e(
                    TAG,
                    "发送数据异常------------>" + bleDevice.nickName + "-" + exception + "byte-" + str
                )

            }
        })
    }

    /**
     * One GATT callback serves every connect call. It reports outcomes through
     * BleConnectChangeEvent: status 0 from onConnectSuccess, 1 from onConnectFail and 2 from
     * onDisConnected.
     */
    private val callback = object : BleGattCallback() {
        override fun onStartConnect() {
            Log.e("connect", "开始连接")
        }

        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {

            Log.e("connectError", exception?.description ?: "UnKnow")

            // A connect failure without a device posts nothing.
            bleDevice?.let {

                EventBus.getDefault().post(BleConnectChangeEvent(bleDevice.device, 1))

            }

        }

        override fun onConnectSuccess(ble: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            // Promotes the service to the foreground, saves the device to the database and reads
            // the record back. Only when that read returns a record is the device registered in
            // bleMap, subscribed to and sent its start-up commands.
            ble?.let { it ->
                showNotification()
                deviceDao.insertDevice(
                    BleDeviceEntity(
                        it.device.address,
                        it.device.name ?: "",
                        getMyUserId()
                    ).apply {
                        nickname = getDeviceCommonName(it.device.name)
                    }

                )
                // Sets the mmkv_training_auto flag in the default MMKV store on every successful
                // connection.
                MMKV.defaultMMKV().encode("mmkv_training_auto", true)
                deviceDao.changeDeleteDevice(it.device.address)
                val device = deviceDao.getDeviceByAddress(it.device.address)
                device?.run {
                    // The PumpBle copies the scan data and the cached firmware version from the
                    // stored record. It starts with heartTime 0, so TimeRunnable counts from this
                    // connection.
                    val pumpBle = PumpBle(it.device, it.rssi, it.scanRecord, it.timestampNanos, getDeviceName())
                    pumpBle.apply {
                        mainVersion = device.mainVersion
                        subVersion = device.subVersion
                        heartTime = 0
                    }

                    receiveData(pumpBle, name)
                    bleMap[it.mac] = pumpBle
                    // This is posted only after the bleMap insert, because the SyncSysTimeEvent
                    // handler looks the address up in bleMap. The three timers then send a
                    // strength frame at 400 ms, the same frame again at 600 ms, and an info
                    // request at 800 ms.
                    EventBus.getDefault().post(SyncSysTimeEvent(it.mac))
                    //设置当前设备的强度
                    Timer().schedule(object : TimerTask() {
                        // Runs on a Timer thread. type, value and curveValue come from the stored
                        // record that is the run receiver.
                        override fun run() {
                            var s: String
                            val list = mutableListOf<String>()
                            list.add("02")
                            // Frame layout: "02", then "01" plus one strength for type 0, or "02"
                            // plus one strength per curve point. Each value is rounded and clamped
                            // to 10..200, so 250.4 gives 200, 7.6 rounds to 8 and becomes 10, and
                            // 123.5 gives 124.
                            when (type) {
                                0 -> {
                                    list.add("01")
                                    s =
                                        BluetoothUtils.format((if (value.roundToInt() <= 200) value.roundToInt() else 200).run {
                                            if (this >= 10) this else 10
                                        })
                                    list.add(s)
                                }
                                else -> {
                                    list.add("02")
                                    curveValue.forEach {
                                        val s = BluetoothUtils.format(
                                            if (it.roundToInt() > 200) {
                                                200
                                            } else {
                                                if (it.roundToInt() < 10) 10 else it.roundToInt()
                                            }
                                        )
                                        list.add(s)
                                    }
                                }
                            }
                            sendData(it, getSendData(list))
                        }
                    }, 400)
                    // Second strength send at 600 ms, built exactly like the one at 400 ms.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            var s: String
                            val list = mutableListOf<String>()
                            list.add("02")
                            when (type) {
                                0 -> {
                                    list.add("01")
                                    s =
                                        BluetoothUtils.format((if (value.roundToInt() <= 200) value.roundToInt() else 200).run {
                                            if (this >= 10) this else 10
                                        })
                                    list.add(s)
                                }
                                else -> {
                                    list.add("02")
                                    curveValue.forEach {
                                        val s = BluetoothUtils.format(
                                            if (it.roundToInt() > 200) {
                                                200
                                            } else {
                                                if (it.roundToInt() < 10) 10 else it.roundToInt()
                                            }
                                        )
                                        list.add(s)
                                    }
                                }
                            }
                            sendData(it, getSendData(list))
                        }
                    }, 600)

                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            // The GET frame is DeviceOperate.GET's code followed by DEVICE_INFO's
                            // code, and the same frame answers GetSerialNumberEvent.
                            val instructList = GetDeviceInfoInstruct.DEVICE_INFO.run {
                                val list = mutableListOf<String>()
                                list.add(DeviceOperate.GET.num)
                                list.add(this.num)
                                list
                            }
                            sendData(it, getSendData(instructList))
                        }
                    }, 800)
                    // Status 0 marks a connection. The third argument is true when the stored
                    // record has no nickname or its nickname equals its name.
                    EventBus.getDefault().post(BleConnectChangeEvent(it.device, 0, nickname.isNullOrEmpty() || nickname == name ))
                }

            }

        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            // Only devices still in bleMap are handled. A device the heartbeat timeout already
            // removed, and already reported with status 2, is therefore not reported again.
            if (device != null && bleMap.containsKey(device.mac)) {
                bleMap.remove(device.mac)
                disconnectDevice(device)
                EventBus.getDefault().post(BleConnectChangeEvent(device.device, 2))
                if (updateing) {
                    updateFailure(getString(R.string.update_failure_disconnect))
                }
                Log.e("lostconnect", device.nickName + "断开连接")
                updateNotification()
            }
        }

    }

    /**
     * Handles app commands on the main thread. Every branch except BleReConnectEvent needs its
     * address in bleMap and does nothing when the address is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        if (event is StrengthChangeEvent) {
            bleMap.forEach { map ->
                map.value?.let {
                    // Address "0" sends the strength to every connected device; any other value
                    // targets one MAC. Frames use the same layout and 10..200 clamping as the
                    // connect-time strength send, taken from the event's type, value and
                    // curveValues.
                    if (event.address == "0" || map.key == event.address) {
                        var s: String
                        val list = mutableListOf<String>()
                        list.add("02")
                        when (event.type) {
                            0 -> {
                                list.add("01")
                                s =
                                    BluetoothUtils.format((if (event.value.roundToInt() <= 200) event.value.roundToInt() else 200).run {
                                        if (this >= 10) this else 10
                                    })
                                list.add(s)
                            }
                            else -> {
                                list.add("02")
                                event.curveValues.forEach {
                                    val s = BluetoothUtils.format(
                                        if (it.roundToInt() > 200) {
                                            200
                                        } else {
                                            if (it.roundToInt() < 10) 10 else it.roundToInt()
                                        }
                                    )

                                    list.add(s)
                                }
                            }
                        }
                        sendData(it, getSendData(list))
                    }
                }
            }
        } else if (event is BleReConnectEvent) {
            initBluetooth(event.address)
        } else if (event is GetSerialNumberEvent) {
            bleMap[event.address]?.run {
                // Sends the same DEVICE_INFO GET frame as the 800 ms timer after connecting.
                val instructList = GetDeviceInfoInstruct.DEVICE_INFO.run {
                    val list = mutableListOf<String>()
                    list.add(DeviceOperate.GET.num)
                    list.add(this.num)
                    list
                }
                sendData(this, getSendData(instructList))
            }
        } else if (event is ClearDeviceDateEvent) {
            bleMap[event.address]?.run {
                // CLEAR_DATA here and OFFLINE_DATA below use the same GET framing with a different
                // instruction code.
                val instructList = GetDeviceInfoInstruct.CLEAR_DATA.run {
                    val list = mutableListOf<String>()
                    list.add(DeviceOperate.GET.num)
                    list.add(this.num)
                    list
                }
                sendData(this, getSendData(instructList))
            }
        } else if (event is GetOffLineDataEvent) {
            bleMap[event.address]?.run {
                val instructList = GetDeviceInfoInstruct.OFFLINE_DATA.run {
                    val list = mutableListOf<String>()
                    list.add(DeviceOperate.GET.num)
                    list.add(this.num)
                    list
                }
                sendData(this, getSendData(instructList))
            }
        } else if (event is SyncSysTimeEvent) {
            bleMap[event.address]?.run {
                // Time sync frame: the MODIFY code, the SYNC_TIME code, then six %02d fields for
                // year minus 2000, month, day, hour, minute and second. Month 3 is sent as "03".
                val instructList = ModifyDeviceInfoInstruct.SYNC_TIME.run {
                    val list = mutableListOf<String>()
                    list.add(DeviceOperate.MODIFY.num)
                    list.add(this.num)
                    val dt = LocalDateTime.now()
                    list.add(String.format("%02d", dt.year - 2000))
                    list.add(String.format("%02d", dt.monthValue))
                    list.add(String.format("%02d", dt.dayOfMonth))
                    list.add(String.format("%02d", dt.hour))
                    list.add(String.format("%02d", dt.minute))
                    list.add(String.format("%02d", dt.second))
                    list
                }
                sendData(this, getSendData(instructList))
            }
        }
    }


    /**
     * Heartbeat watchdog that runs on the main looper from onCreate until onDestroy.
     */
    private inner class TimeRunnable : Runnable {

        override fun run() {
            // Rescheduling before the loop keeps the 500 ms cadence whether or not a device times
            // out.
            mHandler.postDelayed(this, 500)

            val iterator = bleMap.iterator()

            while (iterator.hasNext()) {
                val ble = iterator.next().value
                ble?.let { bleDevice ->
                    if (bleDevice.heartTime++ > connectOutTime && !updateing) {
                        bleDevice.heartTime = 0
                        Log.e("lostconnect", bleDevice.nickName + "心跳超时，丢失连接")
                        disconnectDevice(bleDevice)
                        // updateing is false here, so this only affects a file that has been
                        // loaded but not started; with no listener set it does nothing.
                        updateFailure(getString(R.string.update_failure_disconnect))
                        iterator.remove()
                        EventBus.getDefault().post(BleConnectChangeEvent(bleDevice.device, 2))
                    }
                }

            }

        }
    }

    /**
     * Tears down in this order: leaves the foreground, stops the watchdog, disconnects every
     * device in bleMap, clears firmware state and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("destroy", "service被关闭")
        notification = null
        stopForeground(true)
        mHandler.removeCallbacks(mRunnable)

        bleMap.forEach {
            val bleDevice = it.value
            bleDevice?.let {
                disconnectDevice(bleDevice)
            }
        }
        cancelUpdate()
        if (this is EventBusSubscriber) {
            if (EventBus.getDefault().isRegistered(this as Any)) {
                EventBus.getDefault().unregister(this as Any)
            }
        }

    }

    /**
     * Stops notifications before disconnecting. It leaves bleMap alone; onDisConnected and
     * TimeRunnable remove the entry themselves.
     */
    fun disconnectDevice(bleDevice: BleDevice) {
        bleManager.stopNotify(bleDevice, SERVER_UUID, UUID_NOTI)
        bleManager.disconnect(bleDevice)
    }


    /**
     * Requests an MTU of 73 for a connected device. On success the chunk size becomes mtu - 3
     * capped at 70: 73 gives 70, 23 gives 20 and 100 still gives 70. On failure it returns to 20.
     * Unknown addresses do nothing.
     */
    fun setDeiceMtu(address: String) {
        bleMap[address]?.let { device ->
            BleManager.getInstance().setMtu(device, 73, object : BleMtuChangedCallback() {
                override fun onSetMTUFailure(exception: BleException?) {
                    mtuSize = 20
                    Log.i("mtu", "${device.nickName}-设置mtu失败")
                }

                override fun onMtuChanged(mtu: Int) {
                    mtuSize = minOf(mtu - 3, 70)
                    Log.i("mtu", "\$${device.nickName}-设置mtu成功，最多支持:$mtu")
                }

            })
        }
    }

    /**
     * Observer for one firmware transfer, held in updateListener. cancelUpdate clears it, and
     * updateFailure clears it before calling onFailure; after onSuccess it stays set.
     */
    interface UpdateListener {
        fun onProgress(progress: Int, total: Int, msg: String)
        fun onSuccess()
        fun onFailure(error: String)
    }

    /**
     * Starts an update only for an address present in bleMap; otherwise the listener is never
     * called.
     */
    fun updateHardwareVersion(address: String, listener: UpdateListener, file: File) {
        bleMap[address]?.let {
            update(it, listener, file)
        }
    }

    private fun update(ble: BleDevice, listener: UpdateListener, file: File) {

        // While a transfer is running, a new request returns without calling the new listener.
        if (updateing) {
            return
        }

        updateListener = null
        updateListener = listener


        // The whole file is read into memory and split into mtuSize-byte chunks. 1010 bytes at
        // mtuSize 20 give 51 chunks, the last one 10 bytes. The frame built from "01","01" is then
        // sent and fileReady is set. Chunks flow only after the device answers with a BOOT packet
        // whose state byte is "0".
        try {
            val fis = FileInputStream(file)
            val baos = ByteArrayOutputStream()
            var len = 0
            val buffer = ByteArray(1024)
            while (fis.read(buffer).also { len = it } != -1) {
                baos.write(buffer, 0, len)
            }
            fis.close()

            baos.close()
            // The chunks are Byte lists; postUpdateData converts each back to a ByteArray when it
            // writes it.
            val byte = baos.toByteArray()
            //ToDataList
            dataList = byte.asList().chunked(mtuSize)

            sendData(ble, getSendData(listOf("01", "01")))
            updateListener?.onProgress(
                0,
                byte.size,
                getString(R.string.wait_firmware_response)
            )
            fileReady = true

        } catch (e: FileNotFoundException) {
            // Read failures are only printed; no listener callback is made and fileReady keeps its
            // previous value.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the transfer position, chunks and listener but leaves fileReady unchanged. onDestroy
     * and updateFailure call it.
     */
    fun cancelUpdate() {
        updateing = false
        updatePosition = 0
        updateListener = null
        dataList = emptyList()
    }

    /**
     * Writes the chunk at updatePosition to the device at address. An empty dataList clears
     * fileReady and shows a toast. A position past the end writes nothing, which lets the final
     * acknowledgement pass without a send.
     */
    private fun postUpdateData(address: String) {
        if (dataList.isEmpty()) {
            fileReady = false
            toast(getString(R.string.firmware_not_found))
            return
        }
        if (updatePosition >= dataList.size) {
            return
        }

        bleManager.write(
            bleMap[address],
            SERVER_UUID,
            UUID_WRITE,
            dataList[updatePosition].toByteArray(),
            false,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    Log.e(
                        TAG,
                        "第${updatePosition + 1} 个包发送成功，总共${dataList.size}个------------>" + bytesToHexString(
                            justWrite,
                            false
                        )

                    )
                }

                // A failed chunk write ends the whole transfer through updateFailure.
                override fun onWriteFailure(exception: BleException) {
                    Log.e("第${updatePosition + 1} 个包发送数据异常------------>", exception.toString())
                    updateFailure(getString(R.string.btn_update_failure))
                }
            })
    }

    /**
     * Does nothing when there is no listener. Otherwise state is cleared before onFailure runs, so
     * a call to update from inside onFailure is not blocked by the updateing guard.
     */
    private fun updateFailure(error: String) {
        updateListener?.let {
            cancelUpdate()
            it.onFailure(error)
        }
    }

    /**
     * Binding is not supported; the service is driven by start commands and EventBus events.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Uses notification id 1, the same id updateNotification reposts with, so later updates
     * replace this notification.
     */
    private fun showNotification() {
        startForeground(1, getNotification().also { notification = it })
    }

    /**
     * The channel id includes the creation time, so each service instance registers its own
     * channel.
     */
    private val CHANNEL_ID = "bleService" + System.currentTimeMillis()
    private val CHANNEL_NAME = "UniSport"
    private fun getNotification(): Notification {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The connected or disconnected text reflects whether bleMap holds any device at the
        // moment the notification is built.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.splash_logo)
            .setContentTitle("Solnerex Pump")
            .setContentText(if (bleMap.isEmpty()) getString(R.string.bluetooth_disconnect) else getString(R.string.bluetooth_connect))
            .setShowWhen(false)
            .setOngoing(true)


        return builder.build()
    }

    /**
     * Called from onDisConnected to rebuild the text and repost it under id 1.
     */
    fun updateNotification() {
        val notification = getNotification()
        NotificationManagerCompat.from(this).notify(1, notification)
    }


}
