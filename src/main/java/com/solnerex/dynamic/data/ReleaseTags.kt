/*
 * Makes a selectable tag Parcelable so Android can pass it through a Parcel; status is its only
 * mutable field.
 */
package com.solnerex.dynamic.data

import android.os.Parcel
import android.os.Parcelable

data class ReleaseTags(
        val content: String,
        val tagsType: Int,
        val imageUrl: String,
        val name: String,
        var status: Int // 0未选中 1选中
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, or fields come back
     * shuffled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(tagsType)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReleaseTags> {
        /**
         * Reads in the same order as writeToParcel; the !! makes any null string throw instead of
         * building a tag.
         */
        override fun createFromParcel(parcel: Parcel): ReleaseTags {
            return ReleaseTags(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReleaseTags?> {
            return arrayOfNulls(size)
        }
    }
}
