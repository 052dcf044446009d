/*
 * Holds one exercise record: the plan's id and name, calories, duration, pull distance, pull count
 * and creation time.
 */
package com.solnerex.plan.data

class ExerciseDataListBean(
    val calories: Float,
    val createdAt: String,
    val duration: Int,
    val exPlanId: String,
    val exPlanName: String,
    val pullDistance: Float,
    val pullTimes: Int,
)
