/*
 * Robolectric tests of the health-data screens seed body values through MineApi, open a screen,
 * then check the chart, the value popups and what the server stored. enter drives the value popup
 * that the add and target buttons open, and each tab's HealthDataFragment is found by its
 * health_type argument.
 */
package com.solnerex.me

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.TestSupport
import com.solnerex.TestSupport.idleUntil
import com.solnerex.baselibrary.ext.convert
import com.solnerex.me.MeKit.mine
import com.solnerex.me.MeKit.open
import com.solnerex.me.MeKit.row
import com.solnerex.me.MeKit.tap
import com.solnerex.me.MeKit.toast
import com.solnerex.me.ui.activity.body.MyBodyActivity
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataActivity
import com.solnerex.me.ui.adapter.MyBodyAdapter
import com.solnerex.me.ui.fragment.healthData.HealthDataFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class HealthDataTest {
    /** Types [value] into the open value pop and confirms it; returns whether the pop closed. */
    private fun enter(value: String): Boolean {
        // The pop is the application's latest PopupWindow, so a tap must have opened it just
        // before.
        val pop = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        pop.contentView.findViewById<EditText>(R.id.valueEt)!!.setText(value)
        tap(pop.contentView.findViewById<View>(R.id.mConfirmBtn)!!)
        // A refused value leaves the pop showing, so the result tells accepted from rejected.
        return !pop.isShowing
    }

    @Test
    fun healthTabsChartAddValueAndTargetReachTheServer() {
        TestSupport.login("13800000191")
        // Seeds 170 for type 1 and 70 for type 2 before the screen opens, giving the weight chart
        // one point.
        listOf("1" to 170f, "2" to 70f).forEach { mine.updateBodyInfo(it.first, it.second).convert().blockingFirst() }
        val a = open<MyHealthDataActivity>()
        // Six tabs and six fragments exist once the type list has loaded.
        assertTrue(idleUntil { a.mBinding.healthDataTab.tabCount == 6 && a.supportFragmentManager.fragments.size == 6 })
        assertEquals(listOf("身高", "体重", "BMI"), (0..2).map { a.mBinding.healthDataTab.getTabAt(it)!!.text.toString() })
        // Fragments keyed by health_type: tab index 1 holds type 2, and type 3, the BMI tab, hides
        // its add button.
        val frags = a.supportFragmentManager.fragments.filterIsInstance<HealthDataFragment>().associateBy { it.requireArguments().getInt("health_type") }
        assertFalse(frags[3]!!.mBinding.addValueTv.isShown)
        a.mBinding.healthDataTab.getTabAt(1)!!.select()
        val w = frags[2]!!.mBinding
        // Counts entries in the chart's first data set, or 0 while the chart has none.
        val points = { w.bodyChart.data.getDataSetByIndex(0)?.entryCount ?: 0 }
        assertTrue(idleUntil { points() == 1 })

        tap(w.addValueTv)
        assertFalse(enter("5"))
        // 5 is outside the accepted range, so the pop stays open and the range toast shows.
        assertEquals("请输入10~300之间的数值", toast())
        assertTrue(enter("75"))
        assertTrue(idleUntil { points() == 2 })
        // 75 is above 70, so it becomes the recorded maximum.
        assertEquals("历史最高值\n75.0", w.maxValueTv.text.toString())

        tap(w.targetValueTv)
        assertTrue(enter("65"))
        assertTrue(idleUntil { w.targetValueTv.text.startsWith("65.0") })
        assertEquals(65f, mine.getBodyUpdateLogs("2").convert().blockingFirst().targetValue)
        // BMI is worked out from 170 cm and the latest 75 kg: 75 / 1.7² = 75 / 2.89 ≈ 25.95,
        // stored as 26.
        assertEquals(26f, mine.getTypeBodyInfo("3").convert().blockingFirst().value)
    }

    @Test
    fun oldBodyListLoadsARowsLogsWhenItOpens() {
        TestSupport.login("13800000192")
        listOf(60f, 62f).forEach { mine.updateBodyInfo("2", it).convert().blockingFirst() }
        val a = open<MyBodyActivity>()
        val adapter = a.mBinding.bodyRv.adapter as MyBodyAdapter
        // The old list shows six rows.
        assertTrue(idleUntil { adapter.itemCount == 6 })
        tap((row(a.mBinding.bodyRv, 1) as MyBodyAdapter.ViewHolder).viewBinding.bodyInfoLl)
        // Opening row 1 fetches its logs into upDateLogs, in the order they were recorded.
        assertTrue(idleUntil { adapter.dataList[1].upDateLogs?.map { it.value } == listOf(60f, 62f) })
    }
}
