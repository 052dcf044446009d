/*
 * Holds five fields, each with a default so it can be built with no arguments. It parcels them in
 * the fixed order cover, name, duration, level, id.
 */
package com.solnerex.dynamic.data

import android.os.Parcel
import android.os.Parcelable

data class ExPlan constructor(
    val cover: String = "",
    val name: String = "",
    val duration: Int = 0,
    val level: Int = 0,
    val id: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeInt(level)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExPlan> {
        override fun createFromParcel(parcel: Parcel): ExPlan {
            // Reads back in the exact write order, so any change to writeToParcel must be mirrored
            // here. Each !! throws if a stored string comes back null.
            return ExPlan(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExPlan?> {
            return arrayOfNulls(size)
        }
    }
}
