/*
 * Holds string keys for activities and fragments as compile-time constants, reachable without an
 * instance.
 */
package com.solnerex.provider.common

class ActivityName {
    companion object {
        const val ACTIVITY_MAIN = "activity_main"
        const val FRAGMENT_USER_LIST_MAIN = "fragment_user_list_main"
        const val FRAGMENT_STAR_LIST_MAIN = "fragment_star_list_main"
        const val ACTIVITY_RESET_PWD = "activity_reset_pwd"
        const val ACTIVITY_LOGO ="activity_logo"
    }
}
