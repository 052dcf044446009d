/*
 * A Parcelable exercise record where writing and reading must follow the same field order. Each
 * nullable field is written after an Int flag: 0 means null, and 1 means a value follows.
 */
package com.solnerex.lib_ble.data

import android.os.Parcel
import android.os.Parcelable

class ExerciseBean(
    val id:String,
    val duration: Int,
    val calories: Float,
    val createdAt: String,
    var pullTimes: Int? = 0,
    var pullDistance: Float? =0f,
) :Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them, and the !! on both strings throws
     * if a null string was written.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseBean> {
        override fun createFromParcel(parcel: Parcel): ExerciseBean {
            return ExerciseBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<ExerciseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(duration)
        parcel.writeFloat(calories)
        parcel.writeString(createdAt)
        // For example, pullTimes 12 writes 1 then 12, while null writes only 0, so the reader
        // reads no value after it.
        pullTimes.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        pullDistance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
    }
}
