/*
 * Holds one page of items fetched after a last id, with a next-page flag and total.
 */
package com.solnerex.baselibrary.data.net

data class IdPageResp<T>(
    val lastId: String,
    val hasNext: Boolean,
    val total: Int,
    val items: List<T>
)
