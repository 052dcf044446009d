/*
 * Event-bus message that carries a uid and its new followed flag.
 */
package com.solnerex.baselibrary.eventbus

class FollowChangeEvent(
    /**
     * 关注了的人的uid
     */
    var uid: String, var followed: Boolean) : MessageEvent
