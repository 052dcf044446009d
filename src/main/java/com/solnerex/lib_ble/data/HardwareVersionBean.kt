/*
 * A Parcelable record of one version entry: its created time, download string, description, md5
 * string and main/sub version numbers. Parceling writes the four strings and then the two ints,
 * and createFromParcel reads them back in that same order.
 */
package com.solnerex.lib_ble.data

import android.os.Parcel
import android.os.Parcelable

class HardwareVersionBean(
    val createdAt:String,
    val download:String,
    val description:String,
    val md5:String,
    val mainVersion:Int,
    val subVersion:Int,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<HardwareVersionBean> {
        override fun createFromParcel(parcel: Parcel): HardwareVersionBean {
            // Each readString is asserted with !!, so a parcel holding a null string throws here.
            return HardwareVersionBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HardwareVersionBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(download)
        parcel.writeString(description)
        parcel.writeString(md5)
        parcel.writeInt(mainVersion)
        parcel.writeInt(subVersion)
    }

}
