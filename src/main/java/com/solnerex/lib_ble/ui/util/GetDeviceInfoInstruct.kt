package com.solnerex.lib_ble.ui.util

/**
 * 描述：获取设备信息指令参数
 */
 enum class GetDeviceInfoInstruct(val num: String) {
    /**
     * Two-digit hex strings for the payload; clearing uses "00".
     */
    DEVICE_INFO("01"),//设备信息
    OFFLINE_DATA("02"),//离线记录数据
    CLEAR_DATA("00")//清除离线记录
}
