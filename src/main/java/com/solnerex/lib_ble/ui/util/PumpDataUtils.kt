/*
 * Turns checked pump frames into data beans and raises on-screen warnings from them. Every parser
 * reads fields from index 3 on, with multi-byte values little-endian, so bytes 0x10 0x02 decode as
 * 16 + 2*256 = 528. The PumpBle passed in carries state between calls: the sport parser keeps the
 * previous pull time and calories. The warning checks keep shown and showing flags, so each popup
 * appears once until its condition clears or it is dismissed. Popups attach to AppManager's top
 * activity.
 */
package com.solnerex.lib_ble.ui.util

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.utils.AppBigDecimal
import com.solnerex.lib_ble.DeviceErrorEvent
import com.solnerex.lib_ble.core.DeviceConstant
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.OffLineBean
import com.solnerex.lib_ble.data.PumpBle
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.ui.pop.DeviceWarningPop

import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

import org.greenrobot.eventbus.EventBus

/**
 * 心跳运动数据
 */
fun getBeat2SportBean(ble: PumpBle, bytes: ByteArray): SportsHeart {
    // Calories are a three-byte value scaled by 0.2389 and divided by 1000; distance, sp and
    // pullTime are two-byte values.
    val deviceBean = SportsHeart(
        ble.mac,
        bytes[3].toInt() and 0xff,//cadence
        bytes[4].toInt() and 0xff,//mid
        bytes[5].toInt() and 0xff,//power
        (bytes[6].toInt() and 0xff) + (bytes[7].toInt() and 0xff) * 256,//距离 //低位在前高位在后
        (bytes[8].toInt() and 0xff) + (bytes[9].toInt() and 0xff) * 256,//sp 低位在前高位在后
        ((bytes[10].toInt() and 0xff) + (bytes[11].toInt() and 0xff) * 256 + (bytes[12].toInt() and 0xff) * 256 * 256) * 0.2389f / 1000f,//cal //低位在前高位在后
        (bytes[13].toInt() and 0xff) + (bytes[14].toInt() and 0xff) * 256,//pullTime //低位在前高位在后
    )

    // The first frame per device only seeds the stored pullTime and cal, leaving isNew and
    // isChange untouched. Later frames set isNew when pullTime grew and isChange on any cal
    // difference, so frames are compared in arrival order.
    if (ble.isLastInit){
        deviceBean.isNew = (deviceBean.pullTime - ble.lastPullTime) > 0
        deviceBean.isChange = !(ble.lastCal == deviceBean.cal)//只要cal有变就为有变化
    }else{
        ble.isLastInit = true
    }

    ble.lastPullTime = deviceBean.pullTime
    ble.lastCal = deviceBean.cal

    return deviceBean

}


/**
 * 离线数据包
 */
fun getOffLineData(ble: PumpBle, bytes: ByteArray): OffLineBean {
    // 年月日无效时使用当天日期
    val date = if (bytes[4].toInt() and 0xff != 0 && byteToString(bytes[4]).toInt() in 1..12) {
        // Year, month and day bytes have their hex digits read as decimal, so 0x12 means 12, and
        // the year is offset by 2000. The month's last day bounds the day, so day 0x31 in month
        // 0x02 falls back to today, as does a zero or out-of-range month.
        val lastDay = LocalDate
            .of(byteToString(bytes[3]).toInt() + 2000, byteToString(bytes[4]).toInt(), 1)
            .with(TemporalAdjusters.lastDayOfMonth())
        val dayOfMonth = lastDay.dayOfMonth
        if (byteToString(bytes[5]).toInt() in 1..dayOfMonth){
            LocalDate.of(byteToString(bytes[3]).toInt() + 2000,byteToString(bytes[4]).toInt(),byteToString(bytes[5]).toInt())
        }else LocalDate.now()
    } else LocalDate.now()

    val data = OffLineBean(
        ble.mac,
        date,
        (bytes[6].toInt() and 0xff) + (bytes[7].toInt() and 0xff) * 256,//距离 //低位在前高位在后
        AppBigDecimal.divide((bytes[8].toInt() and 0xff)+ (bytes[9].toInt() and 0xff)*256 , 100.00, 2),//sp -》 speed
        ((bytes[10].toInt() and 0xff) + (bytes[11].toInt() and 0xff) * 256 + (bytes[12].toInt() and 0xff) * 256 * 256) * 0.2389f / 1000f,//cal //低位在前高位在后
        (bytes[13].toInt() and 0xff) + (bytes[14].toInt() and 0xff) * 256,//pullTime //低位在前高位在后
        bytes[15].toInt() and 0xff,//modelType
        bytes[16].toInt() and 0xff,//runTime
    )

    // date is set only when the parsed date is not today, so fallback and same-day records keep
    // the bean's own date value.
    if (data.localDate != LocalDate.now()){
        data.date = data.localDate.toString()
    }

    return data

}



/**
 * 设备数据包
 */
fun getDeviceData(ble: PumpBle, bytes: ByteArray): DeviceDataBean {

    // id, distance and runTime are three-byte fields, while speed and calories are four-byte ones;
    // speed is divided by 100 to two places, so raw 1234 gives 12.34.
    val deviceData = DeviceDataBean(
        ble.mac,
        (bytes[3].toInt() and 0xff) + (bytes[4].toInt() and 0xff) * 256 + (bytes[5].toInt() and 0xff) * 256 * 256,//id//低位在前高位在后
        (bytes[6].toInt() and 0xff) + (bytes[7].toInt() and 0xff) * 256 + (bytes[8].toInt() and 0xff) * 256 * 256,//distance 低位在前高位在后
        AppBigDecimal.divide((bytes[9].toInt() and 0xff)+ (bytes[10].toInt() and 0xff)*256 + (bytes[11].toInt() and 0xff)*65536+(bytes[12].toInt()and 0xff)*16777216, 100.00, 2),//speed 低位在前高位在后
        ((bytes[13].toInt() and 0xff) + (bytes[14].toInt() and 0xff) * 256 + (bytes[15].toInt() and 0xff) * 256 * 256 + (bytes[16].toInt()and 0xff)*16777216) * 0.2389f / 1000f,//calories 低位在前高位在后
        (bytes[17].toInt() and 0xff) + (bytes[18].toInt() and 0xff) * 256 + (bytes[19].toInt() and 0xff) * 256 * 256,//runTime 低位在前高位在后
    )

    return deviceData
}



/**
 * 心跳设备数据
 */
fun getBeat2DeviceBean(address: String, bytes: ByteArray): DeviceHeart {
    // The three temperature bytes have 21 subtracted, so a raw value under 21 gives a negative
    // reading; the fourth byte is kept as its unpadded hex string.
    val deviceBean = DeviceHeart(
        address,
        byteToString(bytes[3]),
        (bytes[4].toInt() and 0xff) - 21,
        (bytes[5].toInt() and 0xff) - 21,
        (bytes[6].toInt() and 0xff) - 21,
        bytes[7].toInt() and 0xff,
        bytes[8].toInt() and 0xff,
        bytes[9].toInt() and 0xff,
    )

    // 只要有一个超过全性能模式范围，立即判断为超温
    deviceBean.temState = if (deviceBean.batteryTem > DeviceConstant.TEM_BATTERY_WARNING || deviceBean.motorTem > DeviceConstant.TEM_MOTOR_WARNING || deviceBean.mainBoardTem > DeviceConstant.TEM_MAIN_BOARD_WARNING){
        4
    }else if (deviceBean.batteryTem > DeviceConstant.TEM_BATTERY_TIP || deviceBean.motorTem > DeviceConstant.TEM_MOTOR_TIP || deviceBean.mainBoardTem > DeviceConstant.TEM_MAIN_BOARD_TIP){
        // The checks run from the warning level down, so 4 wins over any lower state. Above a tip
        // threshold, 2 is chosen only when battery, motor and board are all below 54, 104 and 94,
        // otherwise 3. State 1 flags any value at or above 47, 97 or 87.
        if (deviceBean.batteryTem < 54 && deviceBean.motorTem < 104 && deviceBean.mainBoardTem < 94) 2 else 3
    }else if (deviceBean.batteryTem >= 47 || deviceBean.motorTem >= 97 || deviceBean.mainBoardTem >= 87){
        1
    }else 0

   return deviceBean
}


fun getTemCheck(bleDevice: PumpBle, heart: DeviceHeart) {
    // States 2 and 3 show DeviceWarningPop with 1 once until state 0 clears tipShowed, and never
    // while another temperature popup is open; state 2 also clears warningShowed so a later state
    // 4 alerts again. State 1 changes no flag.
    when (heart.temState){
        2, 3 -> {//弹出降功率弹窗
            if (heart.temState == 2){
                bleDevice.warningShowed = false
            }

            if ((!bleDevice.tipShowed) && (!bleDevice.temDialogShowing)){
                bleDevice.tipShowed = true
                bleDevice.temDialogShowing = true
                XPopup.Builder(AppManager.instance.topActivity)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .hasShadowBg(false)
                    .isRequestFocus(false)
                    .isClickThrough(true)
                    .customHostLifecycle(AppManager.instance.topActivity.lifecycle)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                           bleDevice.temDialogShowing = false
                        }
                    })
                    .asCustom(DeviceWarningPop(bleDevice,AppManager.instance.topActivity,1))
                    .show()
            }
        }

        4 -> {
            //弹出高温停机弹窗
            if (!bleDevice.warningShowed){
                // State 4 posts DeviceErrorEvent and shows the popup with 2 even while another is
                // open; warningShowed blocks repeats until state 0 or 2 clears it.
                EventBus.getDefault().post(DeviceErrorEvent())
                bleDevice.warningShowed = true
                bleDevice.temDialogShowing = true
                XPopup.Builder(AppManager.instance.topActivity)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .hasShadowBg(false)
                    .customHostLifecycle(AppManager.instance.topActivity.lifecycle)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            bleDevice.temDialogShowing = false
                        }
                    })
                    .asCustom(DeviceWarningPop(bleDevice,AppManager.instance.topActivity,2))
                    .show()
            }
        }
            0 -> {
            //无状况，停止提示超温
            bleDevice.tipShowed = false
            bleDevice.warningShowed = false
        }
    }

    // Power below 5 shows the popup with 3 once; powerShowed clears only when power reaches 5 or
    // more, not on dismiss.
    if (heart.power < 5){
        //弹出低电量提醒
        if (!bleDevice.powerShowed){
            bleDevice.powerShowed = true
            XPopup.Builder(AppManager.instance.topActivity)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isClickThrough(true)
                .asCustom(DeviceWarningPop(bleDevice,AppManager.instance.topActivity,3))
                .show()
        }
    }else{
        bleDevice.powerShowed = false
    }
}

/**
 * 空载过载弹窗
 */
fun getSpeedCheck(bleDevice: PumpBle, sport: SportsHeart) {
    // Above 100 the popup shows once per dismissal: onDismiss clears speedShow, so it can reappear
    // while speed stays high; at 100 or below nothing happens.
    if (sport.speed > 100){
        if (!bleDevice.speedShow){
            bleDevice.speedShow = true
            XPopup.Builder(AppManager.instance.topActivity)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isClickThrough(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        bleDevice.speedShow = false
                    }
                })
                .asCustom(DeviceWarningPop(bleDevice,AppManager.instance.topActivity,4))
                .show()
        }
    }
}
