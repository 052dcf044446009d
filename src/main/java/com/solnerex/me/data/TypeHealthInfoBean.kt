/*
 * Holds a value, its update time and a previous value, each defaulting to zero or empty.
 */
package com.solnerex.me.data

class TypeHealthInfoBean(
    val value: Float=0f,
    val updatedAt:String="",
    val lastValue:Float=0f
) {
}
