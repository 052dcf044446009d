/*
 * Holds one user's calories and rank, the same fields as RankListBean.
 */
package com.solnerex.me.data

import com.solnerex.baselibrary.data.UserDetail

data class SelfRank(
    val calories: Float,
    val rank: Int,
    val user: UserDetail
)
