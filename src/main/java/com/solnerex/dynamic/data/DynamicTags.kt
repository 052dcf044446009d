/*
 * Holds three lists plus a nullable URL string that defaults to empty.
 */
package com.solnerex.dynamic.data

data class DynamicTags constructor(
    val billboardList: List<Billboard>,
    val releaseTagsList: List<ReleaseTags>,
    val tagsList: List<Tags>,
    val jumpUrl: String? = ""
)
