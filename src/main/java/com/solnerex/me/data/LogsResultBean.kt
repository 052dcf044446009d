/*
 * Groups a target value with a mutable list of value-and-timestamp log entries.
 */
package com.solnerex.me.data

class LogsResultBean(val targetValue:Float,val items :MutableList<UpdateLogsBean>) {
}
