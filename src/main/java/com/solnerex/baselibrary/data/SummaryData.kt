/*
 * Carries exercise totals that can be passed through an Android Parcel; writeToParcel and
 * createFromParcel must handle the six fields in the same order, calories first and type last.
 */
package com.solnerex.baselibrary.data

import android.os.Parcel
import android.os.Parcelable

data class SummaryData(
        val calories: Float = 0f,
        val checkInNum: Int = 0,
        val duration: Int = 0,
        val pullDistance: Float = 0f,
        val pullTimes: Int = 0,
        val type: Int = 1) : Parcelable {

        /**
         * Writes the floats and ints in constructor order, so changing this order without matching
         * createFromParcel would misread every field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeFloat(calories)
                out.writeInt(checkInNum)
                out.writeInt(duration)
                out.writeFloat(pullDistance)
                out.writeInt(pullTimes)
                out.writeInt(type)
        }

        /**
         * Returns zero because no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SummaryData> {
                /**
                 * Reads the values back by position, so each one must land on the constructor
                 * parameter written in that slot.
                 */
                override fun createFromParcel(parcel: Parcel): SummaryData {
                        return SummaryData(
                                parcel.readFloat(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readFloat(),
                                parcel.readInt(),
                                parcel.readInt())
                }

                override fun newArray(size: Int): Array<SummaryData?> {
                        return arrayOfNulls(size)
                }
        }
}
