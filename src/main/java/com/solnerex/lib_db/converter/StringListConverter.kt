package com.solnerex.lib_db.converter

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromString(stringListString: String): List<String> {
        // Empty input gives an empty list. Elements that contain a comma do not survive a round
        // trip, since they split into separate items.
        return if (stringListString.isEmpty()) emptyList() else stringListString.split(",")
    }

    @TypeConverter
    fun toString(stringList: List<String>): String {
        return stringList.joinToString(",")
    }
}
