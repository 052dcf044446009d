package com.solnerex.me.data

/**
 * Fields left unset keep these defaults, such as -1 for gender and exercisePurpose; weight and height
 * stay unsent unless the user has them.
 */
class InfoUpdateReq {
    var nickname = ""
    var avatar = ""
    var background = ""
    var introduce = ""
    var gender = -1
    var weight: Float? = null
    var height: Float? = null
    var birthday: String? = null
    var exercisePurpose = -1
    var cityId = 87
}
