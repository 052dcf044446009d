/*
 * Holds a device type, an image id and a name, with no behaviour of its own.
 */
package com.solnerex.lib_ble.data

class CourseDeviceBean(
    val deviceType:String,
    val imgId:Int,
    val name:String
)
