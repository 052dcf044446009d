package com.solnerex.lib_db.entity

import com.solnerex.lib_db.getMyUserId

open class BleDeviceEntity constructor(
    address: String = "",
    name: String = "",
    userId: String = getMyUserId(),
    deviceType: Int = 0,
    type: Int = 0,
    value: Float = 100f,
    isDelete: Boolean = false,
    curveValue: MutableList<Float> = mutableListOf()
) {
    var address: String = address
    var name: String =name
    var userId: String =userId
    var deviceType: Int = deviceType
    var type: Int =type
    var value: Float =value
    var isDelete:Boolean =  isDelete
    var curveValue =curveValue
    var isConnect = false
    var isAuto:Boolean? = true
    var serialNumber: String = ""
    var nickname: String? = ""
    var mainVersion = 0
    var subVersion = 0
    var lastTime = System.currentTimeMillis()
    var connecting = false
    var syncing = false

    var temState = -1
    var deviceState = "0"
    var power: Int  = -1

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
}
