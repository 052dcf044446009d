/*
 * Bundles a date with a ranked list of users and a separate SelfRank entry.
 */
package com.solnerex.me.data

data class RankListData(
    val date: String,
    val rankList: List<RankListBean>,
    val selfRank: SelfRank
)
