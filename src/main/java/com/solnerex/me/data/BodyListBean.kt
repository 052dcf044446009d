/*
 * Pairs a typed value and target with an update-log list that starts empty.
 */
package com.solnerex.me.data

class BodyListBean (val type:Int,var value:String,var targetValue:Float,var updatedAt:String){
    var upDateLogs: MutableList<UpdateLogsBean> = mutableListOf()
}
