/*
 * Records one value together with the time it was updated.
 */
package com.solnerex.me.data

class UpdateLogsBean (val value:Float,val updatedAt:String) {
}
