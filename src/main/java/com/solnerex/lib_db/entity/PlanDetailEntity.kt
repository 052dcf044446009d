package com.solnerex.lib_db.entity

/**
 * This is not a data class, so instances compare by reference, not by id.
 */
class PlanDetailEntity(
    val id: String,
    var json: String,
    var time:Long
)
