/*
 * Mutable per-device training state that wraps a database entity with board temperature, power and
 * rope length, plus running counters that all start at zero.
 */
package com.solnerex.lib_ble.data

import com.solnerex.lib_db.entity.BleDeviceEntity

class TrainingDevice(
    //蓝牙实体
    var entity: BleDeviceEntity,
    //主寄存板温度
    var mainBoardTem: Int,
    //电量
    var power: Int,
    //绳子长度
    var length: Float,

)
{
    var isSyncStart = false
    //拉力次数
    var count = 0
    /**
     * Start values and offline totals are kept apart from the running count, distance and
     * calTotal.
     */
    var startCount = 0
    var distance: Double = 0.0
    var startDistance = 0
    var lastLength = 0f
    var calTotal = 0f
    var startCal = 0f
    var offLineCount = 0
    var offLineDistance: Double = 0.0
    var offLineCalTotal = 0f
    var speed = 0
}
