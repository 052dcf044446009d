/*
 * A training plan's full details: cover, name, level, duration, suggested frequencies and the list
 * of VideoBean items. It is made Parcelable by hand, so the CREATOR must read fields in exactly
 * the order writeToParcel writes them. A change to one side without the other shifts every later
 * value. Nullable Int fields carry a 0/1 presence flag before the value. The items are written as
 * a count followed by each VideoBean's own parcel data.
 */
package com.solnerex.plan.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class PlanDetail(
    /*
    * 建议训练频次
    * */
    var adviceFrequency: IntArray = intArrayOf(),
    /**
     * 消耗卡路里
     */
    val calories: Int? = 0,
    /**
     *主图片
     */
    var cover: String = "",
    /**
     * 训练计划类型
     */
    val type: Int = 0,
    /**
     *训练计划名称
     */
    var name: String ="",
    /**
     *训练计划总长度
     */
    val duration: Int? = 0,
    /**
     *训练计划描述
     */
    val description: String? = "",
    /**
     *训练频次
     */
    val frequency: Int? = 0,
    var id: String ="",
    var items:List<VideoBean> = ArrayList(),
    /**
     *训练计划难度
     */
    val level: Int? = 0,
    /**
     *发布状态
     */
    val status: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int array goes first, so createIntArray must be the first read. A non-null array
        // always comes back non-null, which the !! relies on.
        dest.writeIntArray(this.adviceFrequency)
        // nullable values are preceded by a presence flag
        if (this.calories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.calories)
        }
        dest.writeString(this.cover)
        dest.writeInt(this.type)
        dest.writeString(this.name)
        if (this.duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.duration)
        }
        // The description may be null: writeString accepts null, and the reader uses readString
        // without !! to match.
        dest.writeString(this.description)
        if (this.frequency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.frequency)
        }
        dest.writeString(this.id)
        // The reader rebuilds each item with VideoBean's creator, so these bytes must match what
        // VideoBean.writeToParcel produces.
        val items = this.items
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
        if (this.level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.level)
        }
        dest.writeInt(this.status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDetail> = object : Parcelable.Creator<PlanDetail> {
            override fun createFromParcel(source: Parcel): PlanDetail {
                // Arguments are evaluated left to right in constructor order. Each nullable field
                // reads its flag first and reads the value only when the flag is not 0. cover,
                // name and id use !! because they are always written from non-null strings.
                return PlanDetail(

                    source.createIntArray()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()!!,
                    List(source.readInt()) { parcelableCreator<VideoBean>().createFromParcel(source) },
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlanDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
