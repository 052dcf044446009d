/*
 * Lists the four kinds of measured value: count, degree, time and percent.
 */
package com.solnerex.plan.core

enum class ValueType {
    COUNT,
    DEGREE,
    TIME,
    PERCENT,
}
