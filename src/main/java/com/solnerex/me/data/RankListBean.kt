/*
 * Pairs a user with a calorie total and that user's rank.
 */
package com.solnerex.me.data

import com.solnerex.baselibrary.data.UserDetail

data class RankListBean(
    val user: UserDetail,
    val calories: Float,
    val rank: Int
)
