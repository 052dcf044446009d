package com.solnerex.lib_db.converter

import androidx.room.TypeConverter

/**
 * 数据库实体中类型转换器 String<->List<Float>
 */
class FloatListConverter {
    @TypeConverter
    fun fromString(stringListString: String): List<Float> {
        // Empty input gives an empty list; otherwise every comma-separated part must parse
        // as a float or toFloat throws.
        return if (stringListString.isEmpty()) emptyList() else {
            stringListString.split(",")
                .map { it.toFloat() }
        }

    }

    @TypeConverter
    fun toString(stringList: List<Float>): String {
        return stringList.joinToString(",")
    }
}
