package com.solnerex.lib_ble.ui

/**
 * Intent extra key, internal so it is visible only within this module.
 */
internal val Extra_Address = "Extra_address"
