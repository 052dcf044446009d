/*
 * Groups check-in counts, total exercise days, weekly calorie points and summary records.
 */
package com.solnerex.baselibrary.data

class ExerciseData(
        val last30CheckInNum: Int,
        val totalExerciseDays: Int,
        val last7Calories: List<Last7Calory>,
        val summaryData: List<SummaryData>
)
