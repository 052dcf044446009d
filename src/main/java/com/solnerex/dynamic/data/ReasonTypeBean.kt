/*
 * Pairs a reason's numeric id with its display text.
 */
package com.solnerex.dynamic.data

class ReasonTypeBean(
    val id: Int,
    val reason: String
)
