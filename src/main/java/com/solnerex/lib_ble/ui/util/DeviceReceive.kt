package com.solnerex.lib_ble.ui.util

/**
 * 描述：设备返回指令
 */
enum class DeviceReceive(val num: String) {
    /**
     * Codes are unpadded to match byteToString output, so "1" and not "01".
     */
    BOOT("1"),//开机包
    HEARTBEAT("2"),//心跳数据包
    SPORT("3"),//运动及环境数据包
    OFFLINE_DATA("20"),//离线记录数据包
    DEVICE_DATA("30"),//设备信息数据包
    RESPONSE("ff"),// 下发指令的回复包
    SERIAL_NUMBER("10")
}
