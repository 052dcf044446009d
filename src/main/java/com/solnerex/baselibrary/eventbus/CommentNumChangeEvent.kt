/*
 * Event-bus message that pairs a uid with its new comment count.
 */
package com.solnerex.baselibrary.eventbus

class CommentNumChangeEvent(var uid: String, var num: Int) : MessageEvent
