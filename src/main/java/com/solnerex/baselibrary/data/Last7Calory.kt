/*
 * Pairs a calorie amount, zero by default, with a week number.
 */
package com.solnerex.baselibrary.data

data class Last7Calory (
        val calories: Float = 0f,
        val week: Int
)
