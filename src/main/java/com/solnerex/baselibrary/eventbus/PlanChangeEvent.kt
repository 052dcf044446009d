/*
 * Payload-free MessageEvent; receivers must branch on its type, since it has no data.
 */
package com.solnerex.baselibrary.eventbus

class PlanChangeEvent : MessageEvent
