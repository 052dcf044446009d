package com.solnerex.community.ui.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart

/**
 * Line chart of the free-training rope length.
 */
class TrainingLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs)
