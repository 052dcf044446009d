/*
 * Runs the app's start the way the system would, in two states: a fresh install with nothing
 * stored, and a signed-in user who has already agreed. start() starts the launcher activity, then
 * each activity it starts in turn, until one starts nothing more. Before that it prepares the
 * server, an enabled Bluetooth adapter and one simulated device. Only the state set up before
 * start() differs between the tests, so the same chain is expected to end on LoginActivity or
 * MainActivity.
 */
package com.solnerex.community

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.view.captureToBitmapAsync
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.community.ui.activity.main.MainActivity
import com.solnerex.login.ui.login.LoginActivity
import com.solnerex.stub.device.SimDevice
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The program's start: the manifest's launcher, the server and a simulated device running, through the splash to
 * the screen it lands on; prints that screen's texts and saves it as target/start-<user>.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    @Test
    fun newUser() = assertEquals(LoginActivity::class.java, start("new-user").javaClass)

    @Test
    fun loggedInUser() {
        // The login and the first_agree flag must both be stored before start() runs, because the
        // first screens read them while being created.
        TestSupport.login()
        MMKV.defaultMMKV().encode("first_agree", true)
        assertEquals(MainActivity::class.java, start("logged-in").javaClass)
    }

    /** The host's part: starts the launcher, then each screen the app asks for, until one stays. */
    private fun start(user: String): Activity {
        // Read only for its effect; the value is discarded.
        TestSupport.server
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The device is registered before any screen exists, so whichever screen scans for devices
        // can already find it.
        SimDevice.add("715p0A1", "00:11:22:33:44:01")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A null launch intent skips the loop and leaves screen unset, so the lateinit read below
        // would throw.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        lateinit var screen: Activity
        // Each pass creates the screen the intent names and waits for it to start another.
        // Example: launcher to splash to LoginActivity takes two passes, and the third intent is
        // null.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // The result is ignored: on the last screen the wait simply runs out, and the null
            // intent read next ends the loop.
            idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            // Unlike the peek above, this removes the intent from the shadow's queue, so each
            // intent is followed only once.
            intent = shadowOf(screen).nextStartedActivity
        }
        // Advances the looper's clock so delayed work on the final screen runs before its texts
        // and picture are taken.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        println("[start] ${screen.javaClass.simpleName}: " + texts(screen.window.decorView).joinToString(" | "))
        val shot = screen.window.decorView.captureToBitmapAsync()
        // The capture's future completes only once queued main-thread work runs, so the looper
        // must be idled before get().
        shadowOf(Looper.getMainLooper()).idle()
        File("target/start-$user.png").outputStream().use { shot.get(10, TimeUnit.SECONDS).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return screen
    }

    /**
     * Walks the tree depth first in child order, skips every subtree that isn't shown and drops
     * blank texts; a shown group holding "A", a hidden "B" and " " gives ["A"].
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
