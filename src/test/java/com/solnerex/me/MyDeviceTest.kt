/*
 * Drives MyDeviceActivity under Robolectric against a device simulated by SimDevice. The main test
 * first starts BluetoothService the way the system would. It then waits until the service's bleMap
 * and the Room device row both show the device, and only after that does it open the screen on
 * that MAC and walk through rename, the auto switch, data, update, disconnect, reconnect and
 * delete. A subscriber on the default EventBus collects DeviceChangeEvents while the test runs.
 * tearDown must undo every static it touched, because the event bus, bleMap, SimDevice and
 * BleManager all outlive the test instance.
 */
package com.solnerex.me

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lxj.xpopup.core.BasePopupView
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.lib_ble.DeviceChangeEvent
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.DeviceConnectActivity
import com.solnerex.lib_ble.ui.DeviceDataActivity
import com.solnerex.lib_db.AppDatabase
import com.solnerex.me.MeKit.next
import com.solnerex.me.MeKit.open
import com.solnerex.me.MeKit.tap
import com.solnerex.me.MeKit.views
import com.solnerex.me.ui.activity.device.MyDeviceActivity
import com.solnerex.stub.device.SimDevice
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(AndroidJUnit4::class)
class MyDeviceTest {
    private val mac = "00:11:22:33:44:88"
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every use fetches the DAO again from the database singleton.
     */
    private val dao get() = AppDatabase.getInstance(app).deviceDao()
    /**
     * Holds every started service so tearDown can destroy them; the reconnect adds a second one.
     */
    private val services = mutableListOf<ServiceController<BluetoothService>>()
    private val changes = mutableListOf<DeviceChangeEvent>()
    private val listener = object { @Subscribe fun on(e: MessageEvent) { if (e is DeviceChangeEvent) changes += e } }

    @After
    fun tearDown() {
        // Unregistering first means events posted while the services shut down are not collected.
        EventBus.getDefault().unregister(listener)
        services.forEach { it.destroy() }
        BluetoothService.bleMap.clear()
        SimDevice.reset()
        BleManager.getInstance().destroy()
    }

    /** Runs the BluetoothService start [intent] as the system would, until the device is connected. */
    private fun run(intent: Intent) {
        // create() followed by startCommand(flags 0, startId 1) runs the service's lifecycle; the
        // controller is kept for teardown.
        services += Robolectric.buildService(BluetoothService::class.java, intent).create().startCommand(0, 1)
        // The connection counts as ready only when both hold; a saved row whose serial is still
        // empty keeps the wait going.
        assertTrue(idleUntil { BluetoothService.bleMap.containsKey(mac) && dao.getDeviceByAddress(mac)?.serialNumber?.isNotEmpty() == true })
    }

    @Test
    fun myDeviceRenamesConnectsDisconnectsUpdatesAndDeletesTheSimulatedDevice() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        BleManager.getInstance().init(app)
        EventBus.getDefault().register(listener)
        TestSupport.login("13800000201")
        val sim = SimDevice.add("715p0AB", mac).apply { setVersion(1, 5) }
        run(BluetoothService.newIntent(app, mac))
        // The serial is blanked after connecting, so the wait below passes only if the screen
        // fills it again from the device.
        dao.setDeviceSerialNumber(mac, "")
        val a = open<MyDeviceActivity>(Intent().putExtra("device_address", mac))
        val b = a.mBinding.deviceInfo
        assertTrue(idleUntil { b.deviceSerialTv.text == sim.serial })
        // "V1.5" follows from setVersion(1, 5) on the simulated device.
        assertEquals(listOf("在线", "断开连接", "V1.5"), listOf(b.deviceStateTv, b.reConnectTv, b.deviceVersionCodeTv).map { it.text.toString() })
        assertTrue(idleUntil { b.updateIv.isShown })

        tap(b.deviceNameRl)
        // The rename dialog is added after the layout, so its field is the last EditText in the
        // window tree.
        views(a.window.decorView).filterIsInstance<EditText>().last().setText("客厅拉力器")
        tap(a.window.decorView, a.getString(R.string.confirm))
        assertEquals("客厅拉力器" to "客厅拉力器", dao.getDeviceByAddress(mac)!!.getDeviceName() to b.deviceNameTv.text.toString())
        // Setting isChecked fires the switch listener at once, so the DAO read that follows
        // already sees the change.
        b.autoSwitch.isChecked = false
        assertFalse(dao.getDeviceByAddress(mac)!!.isAuto!!)

        tap(b.deviceDataRl)
        next().run { assertEquals(DeviceDataActivity::class.java.name to mac, component!!.className to getStringExtra("device_address")) }
        tap(b.deviceUpdateRl)
        // The update link opens a popup window; dismissing it lets later taps reach the activity.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        shadowOf(app).latestPopupWindow.dismiss()

        tap(b.reConnectTv); tap(a.window.decorView, a.getString(R.string.confirm))
        assertTrue(idleUntil { !sim.isConnected && b.reConnectTv.text == "连接设备" })
        tap(b.reConnectTv)
        // The reconnect tap only records a service start on the activity's shadow, and that intent
        // is run through run() so it is connected and also torn down.
        run(shadowOf(a).nextStartedService)
        assertTrue(idleUntil { b.deviceStateTv.text == "在线" })

        tap(a.mBinding.mHeadBar.rightIv)
        tap(a.window.decorView, a.getString(R.string.device_delete))
        // The delete confirmation is the newest XPopup in the window.
        tap(views(a.window.decorView).filterIsInstance<BasePopupView>().last(), a.getString(R.string.confirm))
        assertTrue(a.isFinishing)
        assertNull(dao.getDeviceByAddress(mac))
        // distinct() keeps first-seen order, so reconnecting adds no entry: the first state for
        // this MAC must be 1 and the only other one 0.
        assertEquals(listOf(1, 0), changes.filter { it.address == mac }.map { it.state }.distinct())
    }

    @Test
    fun withoutADeviceAddDeviceOpensTheConnectScreen() {
        // With no login and no device saved, the empty layout shows in place of the device info.
        val a = open<MyDeviceActivity>()
        assertTrue(a.mBinding.noDevice.root.isShown && !a.mBinding.deviceInfo.root.isShown)
        tap(a.mBinding.noDevice.noDeviceRl)
        assertEquals(DeviceConnectActivity::class.java.name, next().component!!.className)
    }
}
