/*
 * Checks three baselibrary widgets built directly from a themed context, with no activity:
 * VerifyButton's countdown, RulerView's mapping from a drag to a value, and CurvesView's clamping
 * and scaling of values. Time passes only by idling Robolectric's main looper, so timers and
 * settle animations run under the test's control.
 */
package com.solnerex.baselibrary

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.baselibrary.widget.CurvesView
import com.solnerex.baselibrary.widget.RulerView
import com.solnerex.baselibrary.widget.VerifyButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class WidgetsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.solnerex.baselibrary.R.style.AppTheme)

    /**
     * Forces an exact size and a layout pass on a view that is not attached to a window.
     */
    private fun View.layoutAt(width: Int, height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun verifyButtonCountsDownThenComesBack() {
        val button = VerifyButton(context, null).apply { text = "获取验证码" }
        button.requestSendVerifyNumber()
        assertFalse(button.isEnabled)
        assertEquals("60s", button.text.toString())
        // Idling 61 s rather than 60 covers the final tick, after which the button is enabled
        // again with its original text.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(button.isEnabled)
        assertEquals("获取验证码", button.text.toString())
    }

    @Test
    fun rulerReportsTheScaleItIsDraggedTo() {
        // The scale runs from 30 to 200, one unit per gap, starting at 60.
        val ruler = RulerView(context, null).apply { minScale = 30; maxScale = 200; scaleCount = 1; firstScale = 60f }
        // Gives the ruler a parent, as it would have on screen.
        android.widget.FrameLayout(context).addView(ruler)
        ruler.layoutAt(1000, 200)
        var chosen = ""
        ruler.setOnChooseResulterListener(object : RulerView.OnChooseResulterListener {
            override fun onEndResult(result: String) { chosen = result }
            override fun onScrollResult(result: String) {}
        })
        val gap = ruler.scaleGap.toFloat()
        // Dragging left by five gaps moves the ruler up five units: 60 + 5 = 65. The events are
        // stamped at 0, 1000 and 2000 ms.
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - 5 * gap, MotionEvent.ACTION_UP to 500f - 5 * gap)
            .forEachIndexed { i, (action, x) -> ruler.onTouchEvent(MotionEvent.obtain(0, i * 1000L, action, x, 100f, 0)) }
        // Lets any settle scroll finish before the end result is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(65f, ruler.currentScale)
        assertEquals("65", chosen)
    }

    @Test
    fun curveValuesAreClampedAndReturnedInDeviceUnits() {
        val curve = CurvesView(context, null)
        // With a max of 20, getAllValue returns the given values scaled. The test pins 2.54 to 25,
        // caps 35 at 200 and raises 0 to 10.
        curve.setMaxValue(20)
        curve.setValuesArray(arrayListOf(2.54f, 35f, 0f))
        assertEquals(listOf(25f, 200f, 10f), curve.getAllValue())
    }
}
