/*
 * Event-bus message that carries a uid and its new liked flag.
 */
package com.solnerex.baselibrary.eventbus

class LikeChangeEvent(var uid: String, var liked: Boolean) : MessageEvent
