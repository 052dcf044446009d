/*
 * A tab's title paired with its numeric id.
 */
package com.solnerex.dynamic.data

class TabBean(
    val title: String,
    val id: Int
)
