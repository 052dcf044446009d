/*
 * Draws each bar as a path with its two top corners rounded and its bottom corners square.
 */
package com.solnerex.community.ui.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * Bar chart whose bars have rounded tops.
 */
class RoundBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs) {
    private val path = Path()

    override fun drawBar(canvas: Canvas, bar: RectF, paint: Paint) {
        // The radius is capped by half the width and by the height, e.g. a 20 px wide, 6 px tall
        // bar gets r = 6.
        val r = minOf(bar.width() / 2f, bar.height())
        path.reset()
        path.addRoundRect(bar, floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f), Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
