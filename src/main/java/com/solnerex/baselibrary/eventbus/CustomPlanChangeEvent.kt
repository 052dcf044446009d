package com.solnerex.baselibrary.eventbus

/**
 * Des 定制课表某个地方改变时使用
 */
class CustomPlanChangeEvent : MessageEvent
