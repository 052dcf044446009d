/*
 * Converts between byte values and hex text in both directions.
 */
package com.solnerex.lib_ble.ui.util

/**
 * Hex helpers for the frame strings: one byte is always two upper-case digits.
 */
object BluetoothUtils {

    /**
     * The mask keeps only the low byte: -1 gives "FF", 256 gives "00".
     */
    fun format(value: Int): String = String.format("%02X", value and 0xFF)

    /**
     * Reads two digits per byte, so an odd final digit is dropped, e.g. "ABC" gives the single
     * byte 0xAB.
     */
    fun hexStringToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** Hex digits to the ASCII text they encode, e.g. "534E31" gives "SN1". */
    fun fromHexString(hex: String): String = String(hexStringToBytes(hex), Charsets.US_ASCII)
}
