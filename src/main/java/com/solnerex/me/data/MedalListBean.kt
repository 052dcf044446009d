/*
 * Carries an achievement record's status, progress values and display text, and makes it
 * Parcelable by writing and reading its eight properties in one fixed order.
 */
package com.solnerex.me.data

import android.os.Parcel
import android.os.Parcelable

class MedalListBean(
    var achieved: Boolean=false,
    var description: String="",
    var achievedTime:String="",
    var icon:String="",
    var id:String="0",
    var currentValue: Float =0f,
    var targetValue: Float =0f,
    var title:String=""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string becomes empty,
     * and any nonzero int means achieved.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(if (achieved) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(achievedTime)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeFloat(currentValue)
        parcel.writeFloat(targetValue)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MedalListBean> {
        override fun createFromParcel(parcel: Parcel): MedalListBean {
            return MedalListBean(parcel)
        }

        override fun newArray(size: Int): Array<MedalListBean?> {
            return arrayOfNulls(size)
        }
    }
}
