/*
 * Room row in planDetail keyed by id, holding the details text and a Long time.
 */
package com.solnerex.lib_db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "planDetail")
class PlanDetailEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "details") var json: String,
    var time:Long
)
