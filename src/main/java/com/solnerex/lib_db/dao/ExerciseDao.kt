/*
 * Room access to exercise rows, each held per user, date and planId with done and uploaded flags.
 * Rows move from pending (done = 0, listed by getTodayPlan) to finished through finishPlan.
 * Finished rows that are not yet uploaded are read by getUnUploadExercise, then marked uploaded
 * one by one by id or all together. Methods keyed by id alone ignore the user.
 */
package com.solnerex.lib_db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.lib_db.getMyUserId
import java.time.LocalDate

@Dao
interface ExerciseDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertExercise(entity: ExerciseEntity)

    /**
     * Uses one transaction, and a row with a conflicting key is skipped while the rest go in.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPlanList(vararg entity: ExerciseEntity)

    @Delete
    fun deleteExercise(entity: ExerciseEntity)

    @Query("delete from exercise where id = :id")
    fun deleteExerciseById(id: String)

    @Query("delete from exercise where userId = :userId and planId = :id and date = :date")
    fun deletePlanList(id: String, date: LocalDate = LocalDate.now(), userId: String = getMyUserId())

    @Query("delete from exercise")
    fun deleteAll()

    /**
     * Matches on id only, with no user filter.
     */
    @Query("select * from exercise where id = :id")
    fun getExerciseById(id: String): ExerciseEntity

    /**
     * Only pending rows, so once finishPlan has run their plan drops out of the list.
     */
    @Query("select * from exercise where date = :date and userId = :userId and done = 0")
    fun getTodayPlan(date: LocalDate = LocalDate.now(), userId: String = getMyUserId()): List<ExerciseEntity>

    /**
     * Returns that plan's finished rows for the day, which is an empty list when none are done.
     */
    @Query("select * from exercise where date = :date and userId = :userId and done = 1 and planId = :id")
    fun getPlanFinishToday(
        date: LocalDate = LocalDate.now(),
        id: String,
        userId: String = getMyUserId()
    ): List<ExerciseEntity>

    /**
     * Inclusive range, and each day on which the plan has rows appears once.
     */
    @Query("select distinct date from exercise where (date between :startDate and :endDate) and planId = :id and userId = :userId")
    fun getPlanListById(
        startDate: LocalDate, endDate: LocalDate, id: String,
        userId: String = getMyUserId()
    ): List<LocalDate>

    @Query("select * from exercise where (date between :startDate and :endDate) and userId = :userId")
    fun getAll(startDate: LocalDate, endDate: LocalDate, userId: String = getMyUserId()): List<ExerciseEntity>

    @Query("update  exercise set done = 1 where userId = :userId and planId = :id and date = :date")
    fun finishPlan(id: String, date: LocalDate = LocalDate.now(), userId: String = getMyUserId())

    /**
     * Finished rows that are still waiting to sync for this user.
     */
    @Query("select * from exercise where uploaded = 0 and done = 1 and userId = :userId")
    fun getUnUploadExercise(userId: String = getMyUserId()): List<ExerciseEntity>


    /**
     * Matches id across users, setting the flag that getUnUploadExercise filters on.
     */
    @Query("update exercise set uploaded = 1 where id=:id")
    fun updateUnUploadExercise(id: String)

    /**
     * Uses the same filter as getUnUploadExercise, so it marks every row that query would return
     * at the moment it runs.
     */
    @Query("update exercise set uploaded = 1 where uploaded = 0 and done = 1 and userId = :userId")
    fun updateAllUnUploadExercise(userId: String = getMyUserId())
}
