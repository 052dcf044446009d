package com.solnerex.me.data

/**
 * Fields left unset keep these defaults, such as -1 for gender and exercisePurpose.
 */
class InfoUpdateReq {
    var nickname = ""
    var avatar = ""
    var background = ""
    var introduce = ""
    var gender = -1
    var weight = 60f
    var height = 160f
    var birthday: String? = null
    var exercisePurpose = -1
    var cityId = 87
}
