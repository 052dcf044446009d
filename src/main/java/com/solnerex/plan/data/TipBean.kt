/*
 * A titled list of tip strings, made Parcelable as the string list followed by the title. The
 * Parcel constructor reads them back in that same order.
 */
package com.solnerex.plan.data

import android.os.Parcel
import android.os.Parcelable

data class TipBean(
    val contents: List<String>,
    val title: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(contents)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so it is exposed as the static field that Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<TipBean> {
        override fun createFromParcel(parcel: Parcel): TipBean {
            return TipBean(parcel)
        }

        override fun newArray(size: Int): Array<TipBean?> {
            return arrayOfNulls(size)
        }
    }
}
