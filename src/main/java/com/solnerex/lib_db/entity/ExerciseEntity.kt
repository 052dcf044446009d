package com.solnerex.lib_db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solnerex.lib_db.getMyUserId
import java.time.LocalDate
import java.time.LocalTime

/**
 * time defaults to the current minute, e.g. "09:05". date is null when localDate is null.
 * Stored rows: localDate is the date column (epoch day), date the date_str text.
 */
@Entity(tableName = "exercise")
class ExerciseEntity(
    var duration: Int? = 0,
    var pullTimes: Int? = 0,
    var pullDistance: Float? = 0f,
    var calories: Float? = 0f,
    @ColumnInfo(name = "date") var localDate: LocalDate? = LocalDate.now(),
    @ColumnInfo(name = "planId") var exPlanId: String? ="0",
    var exPlanName: String? ="",
    var isPlan: Boolean? = false,
    @ColumnInfo(name = "uploaded") var isUpload:Boolean =true,
    var time: String = LocalTime.now().withSecond(0).withNano(0).toString(),
    @ColumnInfo(name = "date_str") var date: String? = localDate?.toString(),

    var userId: String? =getMyUserId()

) : Parcelable {
    /**
     * eid, createdAt and done are not parcelled: after unparceling, eid is null, createdAt is
     * empty and done is true.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var eid: Long? = null
    var createdAt: String? =""
    var done = true

    /**
     * Named CREATOR so that the companion's static field is the one Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseEntity> {
        override fun createFromParcel(parcel: Parcel): ExerciseEntity {
            return ExerciseEntity(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: duration 30 is written as the ints 1, 30; a null duration is written only as 0.
        if (duration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!.toInt())
        }
        if (pullTimes == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pullTimes!!.toInt())
        }
        if (pullDistance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // pullDistance 2.5 is written as the int 1 and then the float 2.5.
            parcel.writeFloat(pullDistance!!)
        }
        if (calories == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(calories!!)
        }
        // A null localDate is written as a null serializable and read back as null, which the
        // nullable cast accepts.
        parcel.writeSerializable(localDate)
        parcel.writeString(exPlanId)
        parcel.writeString(exPlanName)
        if (isPlan == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPlan!!) 1 else 0)
        }
        // isUpload cannot be null, so it is written as a single 0/1 int with no presence flag.
        parcel.writeInt(if (isUpload) 1 else 0)
        parcel.writeString(time)
        parcel.writeString(date)
        parcel.writeString(userId)
    }

    /**
     * Arguments are evaluated left to right, so in each nullable read the flag int is read first,
     * and the value is read only when the flag is nonzero. Only time is read with !!, since it is
     * the only non-null string field.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readSerializable() as LocalDate?,
        parcel.readString(), parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!, parcel.readString(), parcel.readString()
    )
}
