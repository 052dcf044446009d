/*
 * Builds outgoing command frames as hex strings and checks incoming byte frames. Sent frames start
 * with 54, and received frames are checked for a leading 53. Both are followed by a total-length
 * byte, the payload and a trailing checksum that brings the byte sum to zero modulo 256.
 * makeChecksum serves both directions. The other helpers derive a display name, icon and strength
 * from characters of the device name, and compare firmware versions.
 */
package com.solnerex.lib_ble.ui.util

import android.text.TextUtils

import com.solnerex.lib_ble.R

import kotlin.math.abs

import okhttp3.internal.and

// 转Hex，并添加校验码
fun getSendData(src: List<String>): String {
    // The length byte counts header, length and checksum as well as the payload, so two payload
    // items give 5.
    val des = ArrayList<String>()
    des.add("54")
    des.add(BluetoothUtils.format(src.size + 3))
    des.addAll(src)
    // The checksum is taken over the space-separated header, length and payload, then appended;
    // the result has no separators.
    val join = TextUtils.join(" ", des)
    des.add(makeChecksum(join))
    return TextUtils.join("", des)
}

fun bytesToHexString(src: ByteArray?, delLast : Boolean): String {
    var stringBuilder = ""
    if (src == null || src.isEmpty()) {
        return ""
    }
    // With delLast the final byte, the received checksum, is skipped; each byte is padded to two
    // digits, so [0x0A, 0xFF] gives 0aff.
    for (i in 0 until src.size - if (delLast) 1 else 0) {
        val hex = Integer.toHexString(src[i] and 0xFF)
        if (hex.length < 2) {
            stringBuilder += 0
        }
        stringBuilder += hex
    }
    return stringBuilder
}

fun bytesToHexData(src: ByteArray?): String {
    var stringBuilder = ""
    if (src == null || src.isEmpty()) {
        return ""
    }
    // Keeps bytes from index 3 up to but excluding the last four.
    for (i in 3 until src.size - 4) {
        val hex = Integer.toHexString(src[i] and 0xFF)
        if (hex.length < 2) {
            stringBuilder += 0
        }
        stringBuilder += hex
    }
    return stringBuilder
}

fun byteToString(byte: Byte): String {
    return Integer.toHexString(byte and 0xFF)
}

fun getByteLastCheck(src: ByteArray?): String {
    return makeChecksum(bytesToHexString(src,true))
}

/**
 * Sums the hex byte pairs modulo 256 and returns the complement to 256, so 54 05 01 02 sums to 92
 * and yields 164 (0xA4) via BluetoothUtils.format; a sum of 0, empty input or odd length gives 00.
 */
fun makeChecksum(hexdata: String): String {

    if (hexdata == "") {
        return "00"
    }

    val hex = hexdata.replace(Regex(" "), "")
    val len = hex.length
    if (len % 2 != 0) {
        return "00"
    }
    var num = 0
    var i = 0
    while (i < len) {
        val substring = hex.substring(i, i + 2)
        num += substring.toInt(16)
        i += 2
    }
    num %= 256
    var hexString = "00"
    if (num != 0) {
        hexString = BluetoothUtils.format(abs(256 - num))
    }
  return hexString
}

fun isRealData(src: ByteArray): Boolean {
    if (src.size<4){
        return false
    }
    if (TextUtils.equals("53",byteToString(src[0]))){
        // The second byte must equal the whole frame length, and the checksum of all bytes but the
        // last must match the last.
        if (src.size == src[1] and 0xff){
            val computedCheck = getByteLastCheck(src)
            val receivedCheck = BluetoothUtils.format(src[src.size - 1].toInt() and 0xff)
            return TextUtils.equals(computedCheck,receivedCheck)
        }
        return false
    }
    return false
}

fun checkError(src: ByteArray): Boolean {
    if (src.size<4){
        return false
    }
    if (TextUtils.equals("53",byteToString(src[0]))){
        if (src.size == src[1] and 0xff){
            val computedCheck = getByteLastCheck(src)
            val receivedCheck = BluetoothUtils.format(src[src.size - 1].toInt() and 0xff)
            return TextUtils.equals(computedCheck,receivedCheck)
        }
        return false
    }
    return false
}

fun getDeviceCommonName(name: String?): String {
    if (name.isNullOrEmpty() || name.length <=3){
        return name?:""
    }else {
        val toCharArray = name.toCharArray()
        if (toCharArray[3] == 'p'){
            return "Solnerex Pump"
        }
        return "715"
    }
}

/**
 * With a fourth character p and a fifth present, that fifth character in base 36 divided by 5
 * picks the icon: 0-4 and a-e give icon 1, others icon 2.
 */
fun getDeviceIcon(state: Boolean, name: String?) =
    if (state){
        if (name.isNullOrEmpty() || name.length <=3){
            R.drawable.ic_ble_device_1
        }else {
            val toCharArray = name.toCharArray()
            if (toCharArray[3] == 'p' && name.length > 4){
                when (Integer.parseInt(name.toCharArray()[4].toString(), 36) / 5) {
                    0 -> {
                        R.drawable.ic_ble_device_1
                    }
                    1 -> {
                        R.drawable.ic_ble_device_2
                    }
                    2 -> {
                        R.drawable.ic_ble_device_1
                    }
                    else->{
                        R.drawable.ic_ble_device_2
                    }
                }
            }else{
                R.drawable.ic_ble_device_2
            }

        }

    }else{
        R.drawable.ic_ble_device_dark
    }


fun getDeviceStrength(name: String?) =
    if (name.isNullOrEmpty() || name.length <=4){
        20
    }else {
        val toCharArray = name.toCharArray()
        if (toCharArray[3] == 'p'){
            // The fifth character in base 36 modulo 5 being 1 or 2 gives 10, else 20; 6 gives 1,
            // so 10.
            val res = Integer.parseInt(name.toCharArray()[4].toString(), 36) % 5
            if (res != 0 && (res == 1 || res == 2)){
                10
            } else{
                20
            }
        }else{
            20
        }

    }

/**
 * Main versions are weighted by 1000, so 2.5 becomes 2005 and beats 1.999 as 1999, while
 * sub-versions stay below 1000.
 */
fun isNeedUpdate(mainVersion: Int, subVersion: Int, deviceMainVersion: Int, deviceSubVersion: Int) =
    (mainVersion * 1000 + subVersion) > (deviceMainVersion * 1000 + deviceSubVersion)
