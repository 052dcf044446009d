/*
 * Pairs an access token with its refresh token as one immutable value.
 */
package com.solnerex.baselibrary.data

data class RefreshTokenBean(val accessToken: String, val refreshToken: String)
