package com.solnerex.baselibrary.eventbus

/**
 * 动态被删除
 */
class DynamicDeleteEvent(val id: String) : MessageEvent
