/*
 * Carries a launch-screen ad's type and url, and makes it Parcelable so it can travel in Intents
 * or Bundles. writeToParcel and createFromParcel must handle the int first and the string second,
 * in the same order.
 */
package com.solnerex.community.data

import android.os.Parcel
import android.os.Parcelable

class LaunchAdBean(val type: Int, val url: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchAdBean> =
            object : Parcelable.Creator<LaunchAdBean> {
                override fun createFromParcel(parcel: Parcel): LaunchAdBean {
                    // The !! throws a NullPointerException if the parcel holds a null string;
                    // writeToParcel never writes null because url is non-null.
                    return LaunchAdBean(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LaunchAdBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
