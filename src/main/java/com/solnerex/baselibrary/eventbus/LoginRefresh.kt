/*
 * Field-less MessageEvent, so subscribers can tell it apart only by its class.
 */
package com.solnerex.baselibrary.eventbus

class LoginRefresh : MessageEvent
