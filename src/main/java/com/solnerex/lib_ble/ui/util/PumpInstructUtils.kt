/*
 * Builds command frames for a pump device as lists of short string fields, most starting with a
 * DeviceOperate code and an instruction code followed by any payload fields. Strength values are
 * rounded and clamped to 10..200 before BluetoothUtils.format encodes them. A constant-strength
 * change is announced to other components through the EventBus default bus.
 */
package com.solnerex.lib_ble.ui.util

import com.solnerex.lib_ble.StrengthChangeEvent
import java.time.LocalDateTime
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

/**
 * 获取设备信息指令
 * @param type instruct
 */
fun getDeviceInfo(type: GetDeviceInfoInstruct): MutableList<String> {
    val list: MutableList<String> = ArrayList()
    list.add(DeviceOperate.GET.num)
    list.add(type.num)
    return list
}

/**
 * 同步时间
 */
fun syncDeviceTime(): MutableList<String> {
    val list: MutableList<String> = ArrayList()
    list.add(DeviceOperate.MODIFY.num)
    list.add(ModifyDeviceInfoInstruct.SYNC_TIME.num)
    val dateTime: LocalDateTime = LocalDateTime.now()
    // Each date part is a two-digit zero-padded decimal field, and the year is sent as an offset
    // from 2000, so a year of 2031 becomes "31".
    list.add(String.format("%02d", dateTime.year - 2000))
    list.add(String.format("%02d", dateTime.monthValue))
    list.add(String.format("%02d", dateTime.dayOfMonth))
    list.add(String.format("%02d", dateTime.hour))
    list.add(String.format("%02d", dateTime.minute))
    list.add(String.format("%02d", dateTime.second))
    return list
}

/**
 * 修改设备状态
 * @param enabled true 发送 00，false 发送 FF
 */
fun modifyDeviceStatus(enabled: Boolean): MutableList<String> {
    val list: MutableList<String> = ArrayList()
    list.add(DeviceOperate.MODIFY.num)
    list.add(ModifyDeviceInfoInstruct.MODIFY_NAME.num)
    list.add(if (enabled) "00" else "FF")
    return list
}

/**
 * 清除设备数据
 */
fun clearDeviceData(): MutableList<String> {
    val list: MutableList<String> = ArrayList()
    list.add(DeviceOperate.GET.num)
    list.add(GetDeviceInfoInstruct.CLEAR_DATA.num)
    return list
}


/**
 * 获取离线数据
 */
fun getDeviceOffLineData() : MutableList<String> {
    val list: MutableList<String> = ArrayList()
    list.add(DeviceOperate.GET.num)
    list.add(GetDeviceInfoInstruct.OFFLINE_DATA.num)
    return list
}

/**
 * 设置运动强度
 * 恒定值 0x01
 * 曲线值 0x02
 * @param value 强度值
 * @param type 强度类型
 */
fun setSportStrength(type: Int,value: Float?,curveValues: List<Float>):MutableList<String>{
    val list: MutableList<String> = ArrayList()
    // Field "02" leads every strength frame in place of a DeviceOperate code. The next field is 01
    // for type 0 (constant) and 02 for any other type, which sends the curve.
    list.add("02")
    return when(type){
        0 -> {
            list.add("01")
            //不能高于200 不能低于10
            var ddata = value!!.roundToInt()
            if (ddata > 200) {
                ddata = 200
            }
            if (ddata < 10) {
                ddata = 10
            }
            list.add(BluetoothUtils.format(ddata))
            list
        }
        else -> {
            list.add("02")
            // Each curve point becomes one field, in order after the 02 marker, and is clamped the
            // same way; an empty list yields only the two header fields.
            curveValues.forEach{
                var ddata = it.roundToInt()
                if (ddata > 200) {
                    ddata = 200
                }
                if (ddata < 10) {
                    ddata = 10
                }
                list.add(BluetoothUtils.format(ddata))
            }
            list
        }
    }
}

/**
 * 矫正强度值
 */
fun correctionStrength(value :Int):String{
    //不能高于200
    //不能低于10
    var cData = value
    // Same 10..200 clamp as setSportStrength, applied to a value that is already an Int.
    if (cData > 200) {
        cData = 200
    }
    if (cData < 10) {
        cData = 10
    }
    return BluetoothUtils.format(cData)
}

/**
 * 发送强度变化事件
 * @param value 强度值
 */
fun postConstantStrengthEvent(address: String, value: Float, changed : Boolean = false) {
    // Posts to any subscriber of StrengthChangeEvent on the default bus, passing 0 and an empty
    // curve list in the positions after the address.
    EventBus.getDefault().post(
        StrengthChangeEvent(
            address,
            0,
            value,
            arrayListOf<Float>(),
            changed
        )
    )
}
