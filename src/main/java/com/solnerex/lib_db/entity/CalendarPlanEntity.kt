/*
 * Stores a plan scheduled on a calendar day as a Room row keyed by id, userId and date, and lets
 * it be passed in a Parcel. writeToParcel writes the constructor fields in constructor order, and
 * the private Parcel constructor reads them back in that same order, so the two must be changed
 * together. id and createdAt are not written: after unparceling, id is again taken from exPlanId
 * and createdAt is empty.
 */
package com.solnerex.lib_db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.solnerex.lib_db.getMyUserId
import java.time.LocalDate
import java.time.LocalTime

/**
 * The default time is the current minute with seconds and nanos cleared, e.g. "09:05". The default
 * date is localDate's ISO string, e.g. "2024-03-01". Stored rows: exPlanId is planId, localDate the
 * date column (epoch day), isFinished done; id repeats the plan id for deleteCalendarPlanByKey.
 */
@Entity(tableName = "calendar_plan", primaryKeys = ["id", "userId", "date"])
class CalendarPlanEntity(
    @ColumnInfo(name = "planId") var exPlanId: String ="0",
    var name: String ="",
    var cover: String ="",
    val type: Int = 0,
    val duration: Int = 0,
    val calories: Int = 0,
    @ColumnInfo(name = "date") var localDate: LocalDate = LocalDate.now(),
    @ColumnInfo(name = "done") var isFinished: Boolean? = false,
    var time: String = LocalTime.now().withSecond(0).withNano(0).toString(),
    @ColumnInfo(name = "date_str") var date: String? = localDate.toString(),
    var userId: String =getMyUserId()

) : Parcelable {
    /**
     * Copied from exPlanId once, at construction; assigning exPlanId later leaves id unchanged.
     */
    var id: String = exPlanId
    var createdAt: String? =""

    /**
     * Named CREATOR so that the companion's static field is the one Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CalendarPlanEntity> {
        override fun createFromParcel(parcel: Parcel): CalendarPlanEntity {
            return CalendarPlanEntity(parcel)
        }

        override fun newArray(size: Int): Array<CalendarPlanEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exPlanId)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeInt(type)
        parcel.writeInt(duration)
        parcel.writeInt(calories)
        // LocalDate is Serializable, so it goes as one serialized object and is cast back on
        // reading.
        parcel.writeSerializable(localDate)
        // Nullable Boolean: presence flag, then the value
        if (isFinished == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Example: true is written as the ints 1, 1; null is written only as 0.
            parcel.writeInt(if (isFinished!!) 1 else 0)
        }
        parcel.writeString(time)
        parcel.writeString(date)
        parcel.writeString(userId)
    }

    /**
     * Kotlin evaluates arguments left to right, so the reads line up with the writes; date is the
     * only string read without !!, matching its nullable type.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readSerializable() as LocalDate,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!, parcel.readString(), parcel.readString()!!
    )
}
