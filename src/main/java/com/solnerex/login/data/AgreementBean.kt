/*
 * Carries an agreement's title, version, content text and list of ContentUrl entries, and
 * implements Parcelable so it can travel inside an Android Parcel. writeToParcel writes the list
 * count, then each ContentUrl, then the three strings. createFromParcel reads them back in that
 * same order, so the two methods must change together.
 */
package com.solnerex.login.data

import android.os.Parcel
import android.os.Parcelable

class AgreementBean(
   val contentUrls: List<ContentUrl>,
   val title:String,
   val version:String,
    val content:String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<AgreementBean> {
        override fun createFromParcel(parcel: Parcel): AgreementBean {
            // The count written first sizes the loop; for example, a size of 2 reads two
            // ContentUrl records before the strings start.
            val size = parcel.readInt()
            val urls = ArrayList<ContentUrl>(size)
            for (s in 0 until size){
                urls.add(ContentUrl.CREATOR.createFromParcel(parcel))
            }
            // Reads title, version and content in the order they were written; !! throws if a null
            // string comes back.
            return AgreementBean(
                urls,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AgreementBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the contract createFromParcel reads by: count, items, title, version,
     * content.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentUrls.size)
        contentUrls.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(title)
        parcel.writeString(version)
        parcel.writeString(content)
    }
}
