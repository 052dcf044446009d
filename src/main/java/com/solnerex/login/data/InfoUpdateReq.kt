/*
 * A mutable holder for profile values. Height and weight are fractional, while gender, purpose and
 * city are integer codes.
 */
package com.solnerex.login.data

/**
 * Profile fields of a new user; fields left null are not sent.
 */
class InfoUpdateReq {
    var nickname: String? = null
    var avatar: String? = null
    var birthday: String? = null
    var gender: Int? = null
    var exercisePurpose: Int? = null
    var height: Float? = null
    var weight: Float? = null
    var cityId: Int? = null
}
