/*
 * Login result holding access and refresh tokens, a new-user flag and optional user info.
 */
package com.solnerex.login.data

import com.solnerex.lib_db.entity.UserInfoBean

class LoginDataBean(
    val accessToken: String,
    val refreshToken: String,
    val isNew: Boolean,
    val user: UserInfoBean?
)
