package com.solnerex.lib_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solnerex.lib_db.entity.PlanDetailEntity

@Dao
interface PlanDetailDao {
    /**
     * An existing id is replaced, so the offline cache holds the latest details.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlanDetail(entity: PlanDetailEntity)

    /**
     * Null when no row has this id.
     */
    @Query("select details from planDetail where id = :id")
    fun getPlanById(id: String): String?
}
