/*
 * Runs the Room DAOs against a fresh in-memory AppDatabase for each test, and also tests the
 * MMKV-backed getters for the stored user. The tests cover row replacement for users and cached
 * plan details, the queue of exercise rows not yet uploaded, calendar plan dates with finishing
 * and deleting, and device rows that are hidden on delete and come back when added again.
 */
package com.solnerex.lib_db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.lib_db.entity.PlanDetailEntity
import com.solnerex.lib_db.entity.UserInfoBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * A new in-memory database for each test instance, which close drops. Main-thread queries are
     * allowed because the DAOs are called straight from the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val u = "u1"

    @After
    fun close() = db.close()

    @Test
    fun storedUserGettersFallBackUntilAUserIsStored() {
        com.tencent.mmkv.MMKV.initialize(ApplicationProvider.getApplicationContext())
        // Before any user is stored, the getters return an empty id and city 87.
        assertEquals("" to 87, getMyUserId() to getMyUserCityId())
        // The user is stored as one object under mmkv_user_info, and every getter reads its field
        // from that object.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("mmkv_user_info", UserInfoBean(uid = u, nickname = "a", cityId = 5, level = 3))
        assertEquals(listOf<Any>(u, "a", 5, 3), listOf<Any>(getMyUserId(), getMyUserName(), getMyUserCityId(), getMyUserLevel()))
    }

    @Test
    fun userRowAndPlanDetailCacheAreReplaced() {
        val users = db.userDao()
        users.insertUser(UserInfoBean(uid = u, nickname = "a"))
        users.setUserDynamicCityId(12, u)
        assertEquals(12, users.getUserDynamicCityId(u))
        // insertUser replaces the whole row, so the test reads back the city id and passes it in
        // to keep 12 in the new row.
        users.insertUser(UserInfoBean(uid = u, nickname = "b", dynamicCityId = users.getUserDynamicCityId(u)))
        assertEquals("b", users.getUserById(u)?.nickname)
        assertEquals(12, users.getUserById(u)?.dynamicCityId)

        val plans = db.planDetailDao()
        plans.insertPlanDetail(PlanDetailEntity("p1", "{\"v\":1}", 1))
        plans.insertPlanDetail(PlanDetailEntity("p1", "{\"v\":2}", 2))
        assertEquals("{\"v\":2}", plans.getPlanById("p1"))
        assertNull(plans.getPlanById("p2"))
    }

    @Test
    fun exerciseUploadQueue() {
        val dao = db.exerciseDao()
        dao.insertExercise(ExerciseEntity(60, 10, 1.5f, 3f, userId = u).apply { isUpload = false })
        // Only the entity marked isUpload = false is queued, so the queue holds only the 60 one.
        dao.insertExercise(ExerciseEntity(30, userId = u))
        val queue = dao.getUnUploadExercise(u)
        assertEquals(1, queue.size)
        assertEquals(60, queue[0].duration)
        // Without a date given, localDate is today.
        assertEquals(LocalDate.now(), queue[0].localDate)
        // The eid is passed as a string to mark that row as uploaded.
        dao.updateUnUploadExercise(queue[0].eid.toString())
        assertTrue(dao.getUnUploadExercise(u).isEmpty())
    }

    @Test
    fun calendarPlans() {
        val dao = db.calendarPlanDao()
        val today = LocalDate.now()
        val days = listOf(today, today.plusDays(2))
        dao.insertPlanList(*days.map { CalendarPlanEntity("p1", "Plan", "c", 0, 600, 50, it, userId = u) }.toTypedArray())
        // After a second insert for the same plan and day, today still has exactly one row, and it
        // still reads Plan.
        dao.insertPlanList(CalendarPlanEntity("p1", localDate = today, userId = u))
        assertEquals("Plan", dao.getPlanListByDate(today, u).single().name)
        // Both dates fall inside the four-week window, so both are returned for p1.
        assertEquals(days, dao.getPlanListById(today, today.plusWeeks(4), "p1", u))
        assertFalse(dao.getPlanFinishToday(today, "p1", u))
        dao.finishPlan("p1", today, u)
        assertTrue(dao.getPlanFinishToday(today, "p1", u))
        assertEquals(true, dao.getAll(today, today, u).single().isFinished)
        // Deleting by plan and date removes only the day two days out.
        dao.deleteCalendarPlanByKey("p1", today.plusDays(2), u)
        assertEquals(listOf(today), dao.getAll(today, today.plusWeeks(4), u).map { it.localDate })
    }

    @Test
    fun bleDevicesSoftDeleteAndReAdd() {
        val dao = db.deviceDao()
        dao.insertDevice(BleDeviceEntity("AA", "EMS", u, curveValue = mutableListOf(1f, 2f)).apply { nickname = "Pump" })
        assertEquals("Pump", dao.getDeviceName("AA", u))
        assertEquals(listOf(1f, 2f), dao.getUserAllDevice(u).single().curveValue)
        dao.deleteDevice("AA", u)
        // After deleteDevice the row is hidden from both lookups.
        assertNull(dao.getDeviceByAddress("AA", u))
        assertTrue(dao.getUserAllDevice(u).isEmpty())
        dao.insertDevice(BleDeviceEntity("AA", "EMS", u))
        // Adding the device again and calling changeDeleteDevice brings back one row with the
        // earlier nickname, Pump.
        dao.changeDeleteDevice("AA", u)
        assertEquals("Pump", dao.getDeviceByAddress("AA", u)?.getDeviceName())
        assertEquals(1, dao.getUserAllDevice(u).size)
    }
}
