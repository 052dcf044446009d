/*
 * Carries a text and link pair through a Parcel, writing both strings and reading them back in the
 * same fixed order.
 */
package com.solnerex.login.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A pattern in the agreement text (content) whose matches link to url.
 */
class ContentUrl(val content: String, val url: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentUrl> {
        override fun createFromParcel(parcel: Parcel): ContentUrl {
            // Reads in the order writeToParcel wrote, content then url. A null string throws at
            // the !! instead of building an object.
            return ContentUrl(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContentUrl?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(url)
    }
}
