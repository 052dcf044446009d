/*
 * Holds one numbered page of items, with totals, page size and a time string.
 */
package com.solnerex.baselibrary.data.net

data class PageResp<T>(
    val count: Int,
    val maxPage: Int,
    val page: Int,
    val perPage: Int,
    val time: String,
    val items: List<T>
)
