/*
 * A single mutable field, so a caller can advance the cursor between requests.
 */
package com.solnerex.plan.data

/**
 * Query of the exercise history: lastId pages through the records, "0" is the first page.
 */
class ExerciseDataReq {
    var lastId: String = "0"
}
