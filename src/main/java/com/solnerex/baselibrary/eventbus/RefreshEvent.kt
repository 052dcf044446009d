/*
 * Field-less MessageEvent whose instances carry nothing beyond their type.
 */
package com.solnerex.baselibrary.eventbus

class RefreshEvent : MessageEvent
