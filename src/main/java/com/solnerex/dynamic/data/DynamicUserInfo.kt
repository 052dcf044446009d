/*
 * Carries profile and follow fields and converts them to and from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order and with the same types,
 * because a Parcel stores values by position, not by name.
 */
package com.solnerex.dynamic.data

import android.os.Parcel
import android.os.Parcelable

data class DynamicUserInfo constructor(
    val avatar: String,
    val birthday: String,
    val exercisePurpose: Int,
    var followers: Int,
    val followings: Int,
    var isFollowChange: Boolean? = false,
    var followed: Boolean,
    val gender: Int,
    var level: Int = 1,
    val introduce: String,
    val nickname: String,
    val uid: String,
    val visitors: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        parcel.writeInt(exercisePurpose)
        parcel.writeInt(followers)
        parcel.writeInt(followings)
        // A null flag is written as a single 0; otherwise 1 followed by the value
        if (isFollowChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowChange!!) 1 else 0)
        }
        // Booleans go in as ints, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (followed) 1 else 0)
        parcel.writeInt(gender)
        parcel.writeInt(level)
        parcel.writeString(introduce)
        parcel.writeString(nickname)
        parcel.writeString(uid)
        parcel.writeInt(visitors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, so this companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<DynamicUserInfo> {
        override fun createFromParcel(parcel: Parcel): DynamicUserInfo {
            // Each readString()!! throws if the stored string is null.
            return DynamicUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().run {
                    // A marker of 0 gives null and reads nothing more. A marker of 1 followed by 0
                    // gives false, and 1 followed by 1 gives true.
                    if(this==0)
                        null
                    else
                        parcel.readInt()!=0
                },
                parcel.readInt()!=0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DynamicUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
