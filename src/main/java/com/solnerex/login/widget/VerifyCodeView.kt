/*
 * Turns an EditText into a fixed row of six digit boxes. Input is capped at six numeric characters
 * by the input type and length filter. Each change goes to the single listener from setListener,
 * and a later call replaces it.
 */
package com.solnerex.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * SMS code input drawn as one box per digit; reports the digits typed and whether every box is filled.
 */
class VerifyCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val count = 6
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f; color = Color.GRAY }
    private var listener: ((String, Boolean) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(count))
        isCursorVisible = false
        background = null
    }

    fun setListener(l: (String, Boolean) -> Unit) {
        listener = l
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        listener?.invoke(text.toString(), text!!.length == count)
    }

    /**
     * super.onDraw is never called, so the EditText's own text is not painted; only these boxes
     * and digits appear.
     */
    override fun onDraw(canvas: Canvas) {
        // Example: a 600 px wide view gives 100 px cells. Box 2 spans x 206 to 294 with its digit
        // centred at x 250, and y centres the glyphs vertically.
        val w = width / count.toFloat()
        val text = text.toString()
        val textPaint = Paint(paint).apply { textAlign = Paint.Align.CENTER; color = currentTextColor }
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        for (i in 0 until count) {
            canvas.drawRect(i * w + 6, 6f, (i + 1) * w - 6, height - 6f, boxPaint)
            if (i < text.length) canvas.drawText(text, i, i + 1, i * w + w / 2, y, textPaint)
        }
    }
}
