/*
 * Describes one medal; achieved defaults to true when it is not given.
 */
package com.solnerex.baselibrary.data

class UserMedal(
        var icon: String = "",
        var title: String = "",
        var achieved: Boolean = true,
        var description: String = "",
        var id: String = ""
)
