/*
 * Converts LocalDate to and from an epoch-day count for Room; a null date is stored as 0 and reads
 * back as day zero.
 */
package com.solnerex.lib_db.converter

import androidx.room.TypeConverter
import java.time.LocalDate

/**
 * 数据库实体中类型转换器 LocalDate<->Long
 */
class LocalDateConverter {
    @TypeConverter
    fun fromLong(value: Long): LocalDate {
        return LocalDate.ofEpochDay(value)
    }

    @TypeConverter
    fun toLong(date: LocalDate?): Long {
        return date?.toEpochDay() ?: 0
    }
}
