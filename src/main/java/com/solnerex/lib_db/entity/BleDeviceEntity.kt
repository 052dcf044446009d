package com.solnerex.lib_db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.solnerex.lib_db.getMyUserId

/**
 * A bound device of a user. delete_flag is null for live rows and 1 after a soft delete. The
 * strength value is the power column; the battery level (power) and the connection fields are
 * runtime-only.
 */
@Entity(tableName = "ble_Device", primaryKeys = ["address", "userId"])
open class BleDeviceEntity constructor(
    address: String = "",
    name: String = "",
    userId: String = getMyUserId(),
    deviceType: Int = 0,
    type: Int = 0,
    value: Float = 100f,
    isDelete: Boolean? = null,
    curveValue: MutableList<Float> = mutableListOf()
) {
    var address: String = address
    var name: String =name
    var userId: String =userId
    var deviceType: Int = deviceType
    var type: Int =type
    @ColumnInfo(name = "power") var value: Float =value
    @ColumnInfo(name = "delete_flag") var isDelete:Boolean? =  isDelete
    @ColumnInfo(name = "curve") var curveValue =curveValue
    @Ignore var isConnect = false
    @ColumnInfo(name = "auto_Link") var isAuto:Boolean? = true
    @ColumnInfo(name = "serial_number") var serialNumber: String = ""
    @ColumnInfo(name = "device_name") var nickname: String? = ""
    @ColumnInfo(name = "hard_Soft_version") var mainVersion = 0
    @ColumnInfo(name = "software_version") var subVersion = 0
    @ColumnInfo(name = "update_time") var lastTime = System.currentTimeMillis()
    var last = false
    @ColumnInfo(name = "strength_from_app") var strengthFromApp: Float? = null
    @ColumnInfo(name = "strength_from_device") var strengthFromDevice: Float? = null
    @Ignore var connecting = false
    @Ignore var syncing = false

    @Ignore var temState = -1
    @Ignore var deviceState = "0"
    @Ignore var power: Int  = -1

    // Falls back to the device name when no nickname is set
    fun getDeviceName():String?{
        return if(nickname.isNullOrEmpty()) name else nickname
    }

    /**
     * Two entries are equal when address and userId match; name, connection state, readings and
     * version are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so a subclass instance never equals a base-class instance with
        // the same address.
        if (javaClass != other?.javaClass) return false

        other as BleDeviceEntity

        if (address != other.address) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }
}
