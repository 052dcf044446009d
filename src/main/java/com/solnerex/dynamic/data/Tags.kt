/*
 * Has the same fields as ReleaseTags, but immutable and not Parcelable.
 */
package com.solnerex.dynamic.data

data class Tags(
    val content: String,
    val tagsType: Int,
    val imageUrl: String,
    val name: String,
    val status: Int
)
