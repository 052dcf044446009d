/*
 * Shared constants: two key strings, a manual image location, and tip and warning threshold pairs
 * for motor, main board and battery, where each warning sits 7 above its tip, e.g. 100 and 107.
 */
package com.solnerex.lib_ble.core

class DeviceConstant {
    companion object {
        const val INTRODUCTIONS_PUMP =
            "https://fitness-static.example/manual/pump.png"

        const val VERSION_INFO = "version_info"


        const val TEM_TRANSITION = 3


        const val TEM_MOTOR_TIP = 100
        const val TEM_MOTOR_WARNING = 107

        const val TEM_MAIN_BOARD_TIP = 90
        const val TEM_MAIN_BOARD_WARNING = 97

        const val TEM_BATTERY_TIP = 50
        const val TEM_BATTERY_WARNING = 57

        const val DEVICE_TYPE = "version_type"
    }
}
