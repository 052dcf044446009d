package com.solnerex.baselibrary.eventbus

/**
 * 微信授权登录返回的code
 */
class WxLoginEvent(val code: String) : MessageEvent
