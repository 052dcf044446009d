/*
 * Base class for the community UI tests. @Before prepares the host: the server, an enabled
 * Bluetooth adapter, a playable notification sound and BleManager. The helpers launch activities
 * and BluetoothService through Robolectric controllers and keep them. @After tears them down so
 * one test's screens, service, bleMap entries and SimDevice state do not carry into the next.
 * Launch requests the app makes are read back from the shadow application: started drains them,
 * next opens the most recent one, and runServices runs the service starts.
 */
package com.solnerex.community

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_db.AppDatabase
import com.solnerex.stub.device.SimDevice
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** What the community tests share: screens and the Bluetooth service run as the system would, simulated devices. */
abstract class CommunityBase {
    val app: Application = ApplicationProvider.getApplicationContext()
    val kv: MMKV get() = MMKV.defaultMMKV()
    /**
     * This is a getter, so each access asks AppDatabase for its instance bound to app.
     */
    val db get() = AppDatabase.getInstance(app)
    /**
     * Every activity opened through open, so tearDownHost can pause, stop and destroy it.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * The single BluetoothService under test. It is created on the first start request and reused
     * for later ones.
     */
    private var service: ServiceController<BluetoothService>? = null

    @Before
    fun setUpHost() {
        // Touching server starts it before any screen makes a request.
        TestSupport.server
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Registers a 500 ms duration for the default notification sound so ShadowMediaPlayer has
        // media info for that source when the app plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), ShadowMediaPlayer.MediaInfo(500, 0))
        BleManager.getInstance().init(app)
    }

    @After
    fun tearDownHost() {
        // runCatching is used because a test may already have finished or destroyed a screen.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        service?.destroy()
        // bleMap is static, so it must be cleared here; otherwise the next test would start with
        // devices listed as connected.
        BluetoothService.bleMap.clear()
        SimDevice.reset()
        BleManager.getInstance().destroy()
    }

    /**
     * setup runs create, start, resume and visible, so the returned activity is already on screen.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    /** Opens the screen the app asked for last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun next(): Activity {
        // Waits for the launch request, since the app often posts it from an io callback.
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val i = shadowOf(app).nextStartedActivity
        return open(Class.forName(i.component!!.className) as Class<Activity>, i)
    }

    /** The screens the app asked for since the last call, in order. */
    fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /** Runs the Bluetooth service for each start the app asked for. */
    fun runServices() = generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == BluetoothService::class.java.name }
        .forEach { i -> service = (service ?: Robolectric.buildService(BluetoothService::class.java, i).create()).apply { withIntent(i).startCommand(0, 1) } }

    /** Connects a simulated device as the connect screen does; returns once its start frames are through. */
    fun connect(mac: String, name: String = "715p0A1"): SimDevice = SimDevice.add(name, mac).also {
        // Starting the service with the device's mac is how a device is handed over; runServices
        // then delivers the request.
        app.startService(BluetoothService.newIntent(app, mac))
        runServices()
        // The connection counts as complete once the device's database row carries the SimDevice's
        // serial.
        assertTrue(idleUntil { db.deviceDao().getDeviceByAddress(mac)?.serialNumber == it.serial })
    }

    /**
     * Counts only views that are shown, drops blank texts, and walks children depth-first in
     * order.
     */
    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun ViewGroup.kids() = (0 until childCount).map { getChildAt(it) }

    /** Clicks as a user would: the app ignores clicks less than 500 ms apart. */
    fun View.tap() { Thread.sleep(510); performClick() }
}
