/*
 * Mutable publish request where every field has a default, so the no-argument constructor is
 * enough.
 */
package com.solnerex.dynamic.data

class PublishDynamicReq {
    var visible = 0
    var content = ""
    var images = ""
    var exPlanId = "0"
}
