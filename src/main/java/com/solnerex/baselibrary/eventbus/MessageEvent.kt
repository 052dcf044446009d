package com.solnerex.baselibrary.eventbus

/**
 * Des eventbus消息发送接口
 */
interface MessageEvent
