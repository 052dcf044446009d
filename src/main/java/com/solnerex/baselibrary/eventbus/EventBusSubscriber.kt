/*
 * Subscribers implement onMessageEvent to receive posted MessageEvent objects of any subtype.
 */
package com.solnerex.baselibrary.eventbus

/**
 * desc eventbus订阅者接口
 */
interface EventBusSubscriber {

    fun onMessageEvent(event: MessageEvent);
}
