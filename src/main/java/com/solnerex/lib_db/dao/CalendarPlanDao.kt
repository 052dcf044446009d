/*
 * Room access to calendar_plan rows, each tied to a date and a user, where planId groups a plan's
 * rows and id picks out a single row. Date and userId parameters default to LocalDate.now() and
 * getMyUserId(), evaluated at call time, so calls with no arguments always act on the current day
 * and user. finishPlan sets done on a plan's rows for a day, and getPlanFinishToday reads that
 * flag back.
 */
package com.solnerex.lib_db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solnerex.lib_db.entity.CalendarPlanEntity
import com.solnerex.lib_db.getMyUserId
import java.time.LocalDate

@Dao
interface CalendarPlanDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCalendarPlan(entity: CalendarPlanEntity)


    /**
     * All the rows go in one transaction, and each row whose key conflicts is skipped on its own
     * while the others are still inserted.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPlanList(vararg entity: CalendarPlanEntity)

    @Delete
    fun deleteCalendarPlan(entity: CalendarPlanEntity)

    /**
     * Matches the row id, while deletePlanList matches planId and removes every row of that plan
     * on the date.
     */
    @Query("delete from calendar_plan where id = :id and userId = :userId and date = :date")
    fun deleteCalendarPlanByKey(id: String, date: LocalDate, userId: String = getMyUserId())

    @Query("delete from calendar_plan where planId = :id and userId = :userId and date = :date")
    fun deletePlanList(id: String, date: LocalDate = LocalDate.now(), userId: String = getMyUserId())

    @Query("delete from calendar_plan")
    fun deleteAll()


    @Query("select * from calendar_plan where date = :date and userId = :userId")
    fun getPlanListByDate(date: LocalDate, userId: String = getMyUserId()): List<CalendarPlanEntity>

    /**
     * between is inclusive at both ends, so this returns each day from startDate to endDate on
     * which the plan has rows, once.
     */
    @Query("select distinct date from calendar_plan where (date between :startDate and :endDate) and planId = :id and userId = :userId")
    fun getPlanListById(
        startDate: LocalDate, endDate: LocalDate, id: String,
        userId: String = getMyUserId()
    ): List<LocalDate>

    @Query("select * from calendar_plan where (date between :startDate and :endDate) and userId = :userId")
    fun getAll(startDate: LocalDate, endDate: LocalDate, userId: String = getMyUserId()): List<CalendarPlanEntity>

    /**
     * Reads the date once and passes it on, so the query uses that single day.
     */
    fun getTodayPlan(): List<CalendarPlanEntity> {
        val date = LocalDate.now()
        return getPlanListByDate(date, userId = getMyUserId())
    }

    @Query("update  calendar_plan set done = 1 where planId = :id and date = :date and userId = :userId")
    fun finishPlan(id: String, date: LocalDate = LocalDate.now(), userId: String = getMyUserId())

    /**
     * Reads done from the first row that matches planId, date and user.
     */
    @Query("select done from calendar_plan where planId = :id and date = :date and userId = :userId")
    fun getPlanFinishToday(date: LocalDate = LocalDate.now(), id: String, userId: String = getMyUserId()): Boolean
}
