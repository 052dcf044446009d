package com.solnerex.lib_ble.ui.util

/**
 * 描述：设备操作指令
 */
 enum class DeviceOperate(val num: String) {
    /**
     * Two-digit hex byte strings that go into the getSendData payload.
     */
    GET("03"),//获取
    MODIFY("04"),//修改
    RESET("10"),//恢复出厂设置
}
