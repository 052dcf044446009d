/*
 * Holds a single pid value, kept as a String.
 */
package com.solnerex.dynamic.data

class PostResult(
    val pid: String
)
