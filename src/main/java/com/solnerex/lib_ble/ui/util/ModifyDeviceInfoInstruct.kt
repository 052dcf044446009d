package com.solnerex.lib_ble.ui.util

/**
 * 描述：修改设备信息指令参数
 */
enum class ModifyDeviceInfoInstruct(val num: String) {
    /**
     * Two-digit hex strings placed in the getSendData payload.
     */
    SYNC_TIME("01"),//同步时间
    MODIFY_NAME("02"),//修改名称
    SWITCH_BUZZER("03"),//蜂鸣器开关
    SWITCH_RECHARGE("04"),//主动放电
    MODIFY_START("05")//修改启动电量
}
