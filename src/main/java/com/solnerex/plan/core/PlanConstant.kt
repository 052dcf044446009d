/*
 * Holds string keys for a plan's id, cover and name, plus a key for strength percent that ends in
 * an underscore.
 */
package com.solnerex.plan.core

class PlanConstant {
    companion object{
        const val KEY_PLAN_ID = "key_plan_id"
        const val KEY_PLAN_COVER = "key_plan_cover"
        const val KEY_PLAN_NAME = "key_plan_name"
        const val KEY_PLAN_STRENGTH_PERCENT = "key_plan_strength_percent_"
    }
}
