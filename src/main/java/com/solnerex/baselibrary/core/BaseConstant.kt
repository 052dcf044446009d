/*
 * Holds the server root and the prefixes for share links. Every getter rereads the system
 * property, so a changed value takes effect on the next read.
 */
package com.solnerex.baselibrary.core

/**
 * 服务器与分享配置。SERVER_ADDRESS is a setting: the system property "solnerex.server" (a root URL
 * ending in '/'), else this machine's loopback.
 */
object BaseConstant {
    val SERVER_ADDRESS: String
        get() = System.getProperty("solnerex.server") ?: "http://127.0.0.1:8090/"
    const val APP_SIGN_SECRET = "solnerex-app-sign-secret"
    /**
     * Share links are the server root plus this path and query; the caller appends the id.
     */
    val SHARE_DYNAMIC_URL: String
        get() = SERVER_ADDRESS + "share?type=thread&id="
    val SHARE_USER_URL: String
        get() = SERVER_ADDRESS + "share?type=user&id="
}
