/*
 * Exercises the Bluetooth pump stack against a simulated device: scanning, connecting, heartbeats,
 * strength curves, device totals, offline records, warning pops, reconnection, firmware update,
 * the guide video and frame checks. setUp enables the shadow adapter, grants location, clears the
 * database, starts BleManager and adds one SimDevice. tearDown undoes all of this, including the
 * static bleMap, so that tests do not see each other's links. connect runs BluetoothService the
 * way the system would and waits until the device's serial is stored. Events gathers everything
 * posted on EventBus so tests can wait for a given event. Warning pops are found as children of a
 * host activity's content view.
 */
package com.solnerex.lib_ble

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.media.RingtoneManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.api.user.UserApi
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.lib_ble.data.OffLineBean
import com.solnerex.lib_ble.data.PumpBle
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.data.repository.BleRepository
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.service.impl.BleServiceImpl
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.DeviceConnectActivity
import com.solnerex.lib_ble.ui.DeviceDataActivity
import com.solnerex.lib_ble.ui.DeviceGuideActivity
import com.solnerex.lib_ble.ui.adapter.DeviceListAdapter
import com.solnerex.lib_ble.ui.pop.DeviceReConnectPop
import com.solnerex.lib_ble.ui.pop.DeviceUpdatePop
import com.solnerex.lib_ble.ui.pop.DeviceWarningPop
import com.solnerex.lib_ble.ui.pop.StrengthAdjustPop
import com.solnerex.lib_ble.ui.util.getSendData
import com.solnerex.lib_ble.ui.util.isRealData
import com.solnerex.lib_db.AppDatabase
import com.solnerex.rxdownload.file
import com.solnerex.stub.device.SimDevice
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/** Collects every event the app posts. */
class Events {
    /**
     * Filled from the EventBus thread. It is registered in setUp and unregistered in tearDown, so
     * each test sees only its own events.
     */
    val list = mutableListOf<MessageEvent>()
    @Subscribe
    fun on(e: MessageEvent) { list += e }
}

@RunWith(AndroidJUnit4::class)
class BleDeviceTest {
    /**
     * The address given to the simulated pump in setUp, and the key used for bleMap and the device
     * table.
     */
    private val mac = "00:11:22:33:44:55"
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every use fetches the DAO from the shared database instance.
     */
    private val dao get() = AppDatabase.getInstance(app).deviceDao()
    private val events = Events()
    private lateinit var sim: SimDevice
    /**
     * Null until a test connects, so tearDown destroys the service only when one was started.
     */
    private var service: ServiceController<BluetoothService>? = null
    /**
     * Every opened screen is kept here so tearDown can destroy it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Location permission must be granted before the app will scan or connect.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The database is a process-wide instance, so its tables are wiped to start each test
        // empty.
        AppDatabase.getInstance(app).clearAllTables()
        // A phone has a notification sound, which the warning pops play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), MediaInfo(500, 0))
        // BleManager is set up before the simulated device is added and is destroyed last in
        // tearDown.
        BleManager.getInstance().init(app)
        EventBus.getDefault().register(events)
        sim = SimDevice.add("715p0AB", mac)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
        screens.forEach { it.destroy() }
        service?.destroy()
        // bleMap is static on BluetoothService and outlives the service, so it has to be cleared
        // by hand.
        BluetoothService.bleMap.clear()
        SimDevice.reset()
        BleManager.getInstance().destroy()
    }

    /** Runs BluetoothService for [intent] as the system would; returns once the 400-800 ms frames went out. */
    private fun connect(intent: Intent = BluetoothService.newIntent(app, mac)) {
        // Flags 0 and startId 1, as for a first start. The stored serial proves the handshake
        // frames went through.
        service = Robolectric.buildService(BluetoothService::class.java, intent).create().startCommand(0, 1)
        assertTrue(idleUntil { dao.getDeviceByAddress(mac)?.serialNumber == sim.serial })
    }

    /**
     * A null intent starts the activity with no extras.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().also { screens += it }

    /**
     * A DeviceDataActivity that only serves as a window for the pops.
     */
    private fun host() = open(DeviceDataActivity::class.java).get()

    /**
     * Only direct children of the view group are checked, because that is where the warning pops
     * attach.
     */
    private fun ViewGroup.pops() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<DeviceWarningPop>()

    @Test
    fun scanListsAcceptedDevicesAndChoosingOneConnects() {
        SimDevice.add("YS_pA12", "00:11:22:33:44:66")
        // Three devices are advertised but only two are listed, so the device with the third name
        // is filtered out.
        SimDevice.add("ABCD1", "00:11:22:33:44:77")
        // The connect screen also needs a location provider turned on before it lists anything.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val screen = open(DeviceConnectActivity::class.java)
        val list = screen.get().mBinding.deviceList
        val adapter = list.adapter as DeviceListAdapter
        assertTrue(idleUntil { adapter.currentList.size == 2 })
        assertEquals(setOf("715p0AB", "YS_pA12"), adapter.currentList.map { it.name }.toSet())
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it.mac == mac })!!.itemView.performClick()
        // Choosing a row starts BluetoothService, and connect runs the intent that was captured.
        connect(shadowOf(app).nextStartedService)
        assertEquals("Solnerex Pump", dao.getDeviceByAddress(mac)!!.nickname)
        assertTrue(BluetoothService.bleMap.containsKey(mac) && sim.isConnected)
        assertEquals(100, sim.strength)
        // A state-0 connect change is posted once the link is up.
        assertTrue(events.list.any { it is BleConnectChangeEvent && it.state == 0 })
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun heartbeatsKeepTheLinkPullsArriveStrengthReachesTheDeviceAndSilenceDropsIt() {
        connect()
        // Five seconds of looper time with the link still in bleMap shows that the heartbeats keep
        // it alive.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(BluetoothService.bleMap.containsKey(mac))
        sim.pull()
        // One pull on the device arrives as a new SportsHeart with pullTime 1.
        assertTrue(idleUntil { events.list.any { it is SportsHeart && it.pullTime == 1 && it.isNew } })
        // The curve pop hands CurvesView's points on in the ruler's unit (0.1 kg), as the home screen posts them.
        val pop = StrengthAdjustPop(host(), mac, 1, 100f, listOf(50f, 100f, 150f), 20, object : StrengthAdjustPop.OnStrengthChangedListener {
            override fun onStrengthChanged(address: String, type: Int, value: Float, curve: List<Float>) {
                EventBus.getDefault().post(StrengthChangeEvent(address, type, value, curve))
            }
        })
        pop.contentView!!.findViewById<View>(R.id.confirmBtn)!!.performClick()
        // The float points 50f, 100f and 150f reach the device as the integers 50, 100 and 150.
        assertTrue(idleUntil { sim.curve?.toList() == listOf(50, 100, 150) })
        // Asked to boot for a firmware update that never comes, the device stops its heartbeats.
        BluetoothService.instance.sendData(BluetoothService.bleMap[mac]!!, getSendData(listOf("01", "01")))
        // The state-2 change arrives, and after it the link is gone from both bleMap and the
        // device.
        assertTrue(idleUntil { events.list.any { it is BleConnectChangeEvent && it.state == 2 } })
        assertFalse(BluetoothService.bleMap.containsKey(mac) || sim.isConnected)
    }

    @Test
    fun deviceDataShowsTheDeviceTotalsAfterSerialAndClockSync() {
        // Pulls and the serial are set before connecting, so the screen has to read them from the
        // device.
        repeat(3) { sim.pull() }
        sim.setSerial("SN715A")
        connect()
        // The connect sequence sets the device clock to within one minute of the phone's time.
        assertTrue(Duration.between(sim.clock, LocalDateTime.now()).abs() < Duration.ofMinutes(1))
        val screen = open(DeviceDataActivity::class.java, Intent().putExtra("device_address", mac))
        val b = screen.get().mBinding
        assertTrue(idleUntil { b.pullTimeTv.text == "3" })
        // The duration text must equal DateUtils' minute format of 6.
        assertEquals(DateUtils.getMinuteFormat(6L), b.durationTv.text)
    }

    @Test
    fun offlineRecordsAreReadUploadedInABatchAndCleared() {
        // A logged-in account is needed for the upload and for reading back the totals.
        TestSupport.login("13800000051")
        sim.addRecord(LocalDate.of(2024, 10, 25), 20, 1200, 40000, 120)
        sim.addRecord(LocalDate.of(2025, 3, 7), 8, 500, 10000, 60)
        connect()
        EventBus.getDefault().post(GetOffLineDataEvent(mac))
        // One OffLineBean per record, in the order of the records' dates.
        assertTrue(idleUntil { events.list.filterIsInstance<OffLineBean>().size == 2 })
        val got = events.list.filterIsInstance<OffLineBean>()
        assertEquals(listOf(LocalDate.of(2024, 10, 25), LocalDate.of(2025, 3, 7)), got.map { it.localDate })
        assertEquals(12.0, got[0].pullDistance, 0.0)
        val api = BleServiceImpl().apply { repository = BleRepository() }
        // Both records are uploaded together as one JSON array.
        assertTrue(api.exerciseData(GsonUtils.toJson(got)).blockingFirst())
        EventBus.getDefault().post(ClearDeviceDateEvent(mac))
        // The clear event empties the device's record store.
        assertTrue(idleUntil { sim.records.isEmpty() })
        val total = RetrofitFactory.instance.create(UserApi::class.java).getExerciseData().convert().blockingFirst().summaryData.first { it.type == 1 }
        // 28 is the sum of the first counts given to the two addRecord calls, 20 plus 8.
        assertEquals(28, total.pullTimes)
    }

    @Test
    fun overTemperatureShowsTheWarningAndItsDismissResetsTheAlert() {
        connect()
        val content = host().findViewById<ViewGroup>(android.R.id.content)!!
        // A high first reading posts DeviceErrorEvent and shows exactly one warning pop, titled
        // with the device's nickname.
        sim.setTemperature(110, 30, 30)
        assertTrue(idleUntil { events.list.any { it is DeviceErrorEvent } })
        val pop = content.pops().single()
        assertEquals(app.getString(R.string.temperature_warning, "Solnerex Pump"), pop.findViewById<TextView>(R.id.titleTv)!!.text)
        val ble = BluetoothService.bleMap[mac] as PumpBle
        // temDialogShowing is set while the temperature warning is on screen, and closing the pop
        // clears it so the alert can come back.
        assertTrue(ble.temDialogShowing)
        pop.findViewById<View>(R.id.closeIv)!!.performClick()
        assertFalse(ble.temDialogShowing)
    }

    @Test
    fun tipShowsOncePerEpisodeAndLowBatteryAndTooFastAreReported() {
        connect()
        val content = host().findViewById<ViewGroup>(android.R.id.content)!!
        sim.setTemperature(30, 30, 52)
        assertTrue(idleUntil { content.pops().map { it.type } == listOf(1) })
        content.pops()[0].dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // Three more seconds pass with the reading still high, yet no new pop appears, because the
        // tip shows once per episode.
        assertTrue(content.pops().isEmpty())
        sim.setTemperature(30, 30, 30)
        // Two seconds at a normal reading end the episode, so the next high reading shows the tip
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        sim.setTemperature(30, 30, 52)
        assertTrue(idleUntil { content.pops().map { it.type } == listOf(1) })
        content.pops()[0].dismiss()
        sim.setBattery(3)
        sim.pull(150)
        // Low battery and a fast pull bring up pops of types 3 and 4. The types are sorted because
        // the two can arrive in either order.
        assertTrue(idleUntil { content.pops().map { it.type }.sorted() == listOf(3, 4) })
    }

    @Test
    fun lostDeviceReconnectsFromTheReconnectPop() {
        connect()
        val host = host()
        sim.goAway()
        // Once the device goes out of reach, the state-2 change comes and its link leaves bleMap.
        assertTrue(idleUntil { events.list.any { it is BleConnectChangeEvent && it.state == 2 } })
        assertFalse(BluetoothService.bleMap.containsKey(mac))
        sim.powerOn()
        val pop = DeviceReConnectPop(host, host, mac, object : DeviceReConnectPop.OnFinishListener {
            override fun onFinish() {}
        })
        pop.showPopupWindow(host.window.decorView)
        pop.contentView!!.findViewById<View>(R.id.mConfirmBtn)!!.performClick()
        // The reconnect button starts the service again. Robolectric does not pass that to the
        // running instance, so the intent is handed to onStartCommand with startId 2.
        service!!.get().onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        assertTrue(idleUntil { BluetoothService.bleMap.containsKey(mac) && sim.isConnected })
    }

    @Test
    fun firmwareUpdateSendsAcknowledgedChunksUntilTheDeviceReportsTheNewVersion() {
        connect()
        val latest = BleServiceImpl().apply { repository = BleRepository() }.getHardwareVersion("V1").blockingFirst()
        val host = host()
        // The condition is never true, so this only spends idleUntil's waiting time letting queued
        // work run, with a 100 ms sleep on each check.
        idleUntil { false.also { Thread.sleep(100) } }
        val pop = DeviceUpdatePop(mac, host, latest)
        pop.contentView!!.findViewById<View>(R.id.btn_update)!!.performClick()
        assertTrue(idleUntil { dao.getDeviceByAddress(mac)!!.mainVersion == latest.mainVersion })
        // Success means the device's version matches the latest one and the image it received is
        // byte for byte the downloaded file.
        assertArrayEquals(latest.download.file().readBytes(), sim.firmwareImage)
        assertEquals(app.getString(R.string.firmware_update_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guidePlaysItsVideoAndNextOpensTheConnectScreen() {
        val screen = open(DeviceGuideActivity::class.java, Intent().putExtra("version_type", "p"))
        val b = screen.get().mBinding
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper idles, the guide's player is the one the video manager calls back, and
        // it loops.
        assertTrue(GSYVideoManager.instance().listener() === b.videoPlayer && b.videoPlayer.isLooping)
        assertFalse(b.nextBtn.isEnabled)
        b.confirmCheck.isChecked = true
        // Next stays disabled until the confirm box is checked.
        assertTrue(b.nextBtn.isEnabled)
        b.nextBtn.performClick()
        val next = shadowOf(screen.get()).nextStartedActivity
        assertEquals(DeviceConnectActivity::class.java.name, next.component!!.className)
        // version_type is passed through unchanged to the connect screen.
        assertEquals("p", next.getStringExtra("version_type"))
    }

    @Test
    fun framesCarryTheirLengthAndChecksum() {
        assertEquals("54050301A3", getSendData(listOf("03", "01")))
        val heartbeat = byteArrayOf(0x53, 0x0B, 0x02, 0x01, 0x3D, 0x38, 0x33, 0x50, 0x01, 0x02, 0xA4.toByte())
        assertTrue(isRealData(heartbeat))
        assertFalse(isRealData(heartbeat.copyOf().also { it[7] = 0x51 }))
        assertFalse(isRealData(heartbeat.copyOf(10)))
    }
}
