/*
 * Holds profile data for one user, together with their medals and an optional exercise summary.
 */
package com.solnerex.baselibrary.data

/**
 * gender and exercisePurpose default to -1; medals has no default, so callers must always pass it.
 */
class UserDetail(
        val uid: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var background: String = "",
        var gender: Int = -1,
        var introduce: String = "",
        var birthday: String = "",
        var phone: String = "",
        var exercisePurpose: Int = -1,
        val followers: Int = 0,
        var followed: Boolean = false,
        val followings: Int = 0,
        val visitors: Int = 0,
        val medals: List<UserMedal>,
        val exerciseData: SummaryData? = null
)
