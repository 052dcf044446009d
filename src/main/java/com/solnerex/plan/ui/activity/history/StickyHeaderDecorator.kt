/*
 * Draws day-group headers for a vertical list of dated items. getItemOffsets reserves header space
 * above each item whose day differs from the one before it. onDraw then paints a background and a
 * bar into that space, and onDrawOver draws the date and weekday text over it, along with a pinned
 * copy of the current group's header at the top. categoryList holds one date string per adapter
 * position and must stay aligned with the adapter through setCategoryList and addCategoryList.
 * When the next group's header reaches the top, the pinned header shrinks and its date text moves
 * up.
 */
package com.solnerex.plan.ui.activity.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.toDp
import com.solnerex.baselibrary.ext.toSp
import com.solnerex.baselibrary.util.DateUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.min

class StickyHeaderDecorator(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * This value is never reassigned, so every header background is drawn with square corners.
     */
    private var headerBackgroundRadius: Float = 0f
    var hideCategoryHeader:((Boolean)->Unit)? = null
    /**
     * Called with the pinned header's month-day label, but only when that label changes.
     */
    var updateCategoryHeader:((String)->Unit)? = null

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, com.solnerex.baselibrary.R.color.line_green_chart)
    }
    private val barColor = ContextCompat.getColor(context, com.solnerex.baselibrary.R.color.line_green_chart)
    private val colorBg: Int = ContextCompat.getColor(context, com.solnerex.baselibrary.R.color.common_white)
    private val colorText: Int = ContextCompat.getColor(context, com.solnerex.baselibrary.R.color.common_black)
    private val weekColorText: Int = ContextCompat.getColor(context, com.solnerex.baselibrary.R.color.text_normal)
    /**
     * Holds one raw date string per adapter position and is indexed directly by position, so it
     * needs an entry for every item the list lays out.
     */
    private val categoryList = mutableListOf<String>()
    private val categorySet = mutableSetOf<String>()
    /**
     * Maps the raw date string of each group's first item to its adapter position. It is filled as
     * getItemOffsets visits those items, so it only covers items that have been laid out.
     */
    val categoryHeaderMap = mutableMapOf<String, Int>()
    /**
     * Holds the label last shown in the pinned header. It is compared against the new label so
     * that updateCategoryHeader fires once per change.
     */
    private var categoryName = ""
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = colorText
        textSize = toSp(15).toFloat()
    }
    private val weekPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = weekColorText
        textSize = toSp(15).toFloat()
    }
    private val headerMarginStart = toDp(12).toFloat()
    private val weekMarginStart = toDp(15).toFloat()
    private val headerSpaceHeight = toDp(15).toInt()
    private val headerBackgroundHeight = toDp(35).toFloat()
    private val barHeight = toDp(15).toFloat()
    private val barWidth = toDp(3).toFloat()
    private val barRadius = toDp(2).toFloat()
    private val barMarginStart = toDp(10).toFloat()

    // 替换全部分类数据
    fun setCategoryList(value: List<String>) {
        categoryList.clear()
        categoryList.addAll(value)
        categorySet.clear()
        categorySet.addAll(value)
    }

    // 追加分类数据
    fun addCategoryList(value: List<String>) {
        // Entries are appended without removing duplicates because each position needs its own
        // entry.
        categoryList.addAll(value)
        categorySet.addAll(value)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isHideInventoryHeader()) return
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed report NO_POSITION, and indexing categoryList with it would
        // fail.
        if (position == RecyclerView.NO_POSITION) return
        // 增加头布局和底部布局
        if (isFirstOfGroup(position)) {
            // Reserves header space above the first item of each day. onDraw paints into exactly
            // this gap, from child.top minus the header height up to child.top.
            outRect.top = headerBackgroundHeight.toInt()
            categoryHeaderMap[categoryList[position]] = position
        }
        if (isEndOfGroup(position)) {
            // Adds a gap below the last item of each day. The pinned header also counts this gap
            // when it is being pushed up.
            outRect.bottom = headerSpaceHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (isHideInventoryHeader()) return
        if (parent.childCount == 0) return
        // 绘制头布局
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (isFirstOfGroup(position)) {
                val left = child.left.toFloat()
                val right = child.right.toFloat()
                val headerLayoutTop = child.top - headerBackgroundHeight
                val bottom = child.top.toFloat()
                val backgroundRadius = headerBackgroundRadius
                paint.color = colorBg
                barPaint.color = barColor
                canvas.drawRoundRect(
                    left, headerLayoutTop, right, bottom, backgroundRadius, backgroundRadius, paint
                )
                // The bar's x comes from headerMarginStart on the canvas, not from child.left. It
                // is centred vertically, so with a 35dp header and a 15dp bar it sits 10dp from
                // the top and from the bottom.
                canvas.drawRoundRect(
                    headerMarginStart, headerLayoutTop + (headerBackgroundHeight - barHeight) / 2,
                    headerMarginStart + barWidth,
                    bottom - (headerBackgroundHeight - barHeight) / 2, barRadius,
                    barRadius,
                    barPaint
                )
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (isHideInventoryHeader()) return
        if (parent.childCount == 0) return
        // Inline header text is drawn first, so the pinned header painted afterwards covers
        // whatever lies under it at the top.
        drawHeaderTextIndex(canvas, parent)
        drawStickyTimestampIndex(canvas, parent)

    }

    private fun drawHeaderTextIndex(canvas: Canvas, parent: RecyclerView) {

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return
            if (isFirstOfGroup(position)) {
                val headerTitle = getDateShow(categoryList[position])
                val headerLayoutLeft = child.left
                val titleX = headerLayoutLeft + headerMarginStart + barMarginStart
                //计算文字的高度
                val fontMetrics: Paint.FontMetrics = this.textPaint.fontMetrics
                val textH = fontMetrics.bottom - fontMetrics.top
                // Centres the text's full height inside the header. Starting from child.top, it
                // moves up by half the leftover space, then by fontMetrics.bottom to reach the
                // baseline.
                val titleY = child.top - (headerBackgroundHeight - textH) / 2 - fontMetrics.bottom
                canvas.drawText(headerTitle.uppercase(Locale.getDefault()), titleX, titleY, textPaint)
                val headerTitleWeek = getWeek(categoryList[position])
                canvas.drawText(
                    headerTitleWeek.uppercase(Locale.getDefault()),
                    titleX + textPaint.measureText(headerTitle) + weekMarginStart,
                    titleY,
                    weekPaint
                )
            }
        }
    }

    private fun drawStickyTimestampIndex(canvas: Canvas, parent: RecyclerView) {
        // The cast requires a LinearLayoutManager, and any other layout manager throws
        // ClassCastException here.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return
        // If the first visible item has no bound view holder, no pinned header is drawn.
        val topChild = parent.findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView ?: return
        val parentTop = parent.getChildAt(0)
        val headerLayoutLeft = parentTop.left.toFloat()
        val headerLayoutRight = parentTop.right.toFloat()
        var headerLayoutHeight = headerBackgroundHeight
        val backgroundRadius = headerBackgroundRadius
        paint.color = colorBg
        val headerTitle = getDateShow(categoryList[firstVisiblePosition])
        if (categoryName != headerTitle) {
            categoryName = headerTitle
            headerTitle?.let {
                updateCategoryHeader?.invoke(it)
            }
        }
        val titleX = topChild.left + headerMarginStart + barMarginStart
        //计算文字的高度
        val fontMetrics: Paint.FontMetrics = this.textPaint.fontMetrics
        val textH = fontMetrics.bottom - fontMetrics.top
        val titleY = headerBackgroundHeight - (headerBackgroundHeight - textH) / 2 - fontMetrics.bottom
        var stickyTitleY = titleY
        // If the next item starts a new group, the top item is the last of its group, and the
        // pinned header is pushed up. For example, a 35dp header with the top child's bottom at
        // 10dp plus the 15dp gap gives a height of 25dp and a baseline of titleY × 25/35.
        if (firstVisiblePosition < categoryList.size - 1 && isFirstOfGroup(firstVisiblePosition + 1)) {
            headerLayoutHeight = min(topChild.bottom.toFloat() + headerSpaceHeight, headerLayoutHeight)
            if ((topChild.bottom.toFloat() + headerSpaceHeight) < headerBackgroundHeight) {
                stickyTitleY =
                    (topChild.bottom.toFloat() + headerSpaceHeight) * titleY / headerBackgroundHeight
            }
        }
        canvas.drawRoundRect(
            headerLayoutLeft,
            0f,
            headerLayoutRight,
            headerLayoutHeight,
            backgroundRadius,
            backgroundRadius,
            paint
        )
        // The bar is always drawn at its full, unshifted position, whatever the header's current
        // height.
        canvas.drawRoundRect(
            headerMarginStart, (headerBackgroundHeight - barHeight) / 2,
            headerMarginStart + barWidth,
            (headerBackgroundHeight + barHeight) / 2, barRadius,
            barRadius,
            barPaint
        )
        canvas.drawText(categoryName.uppercase(Locale.getDefault()), titleX, stickyTitleY, textPaint)
        val headerTitleWeek = getWeek(categoryList[firstVisiblePosition])
        // The weekday uses the unscaled titleY, so it does not move with the date while the header
        // is pushed.
        canvas.drawText(
            headerTitleWeek.uppercase(Locale.getDefault()), titleX + textPaint.measureText(categoryName) + weekMarginStart,
            titleY, weekPaint
        )
    }

    /**
     * 是否头布局
     */
    private fun isFirstOfGroup(
        adapterPosition: Int
    ): Boolean {
        // Position 0 is always a header. Because of the short-circuit, the previous entry is read
        // only when the position is above 0, which avoids index -1. Otherwise the day of this
        // entry is compared with the day of the previous one.
        return adapterPosition == 0 || getDate(categoryList[adapterPosition]) != getDate(categoryList[adapterPosition - 1])
    }

    /**
     * 是否底部
     */
    private fun isEndOfGroup(adapterPosition: Int): Boolean {
        // The final entry always ends a group, which keeps the lookup of the next entry within
        // bounds.
        return if (adapterPosition + 1 == categoryList.size) {
            true
        } else {
            getDate(categoryList[adapterPosition]) != getDate(categoryList[adapterPosition + 1])
        }
    }

    private fun getDate(date: String): String {
        // Groups by the FORMAT_SHORT form of each date, and a null result becomes "". Two strings
        // that both yield "" count as the same day.
        return DateUtils.dateFormatChange(date, DateUtils.datePattern, DateUtils.FORMAT_SHORT).orEmpty()
    }

    private fun getDateShow(date: String): String {
        // Formats the date as a month-day label for the header text, and a null result becomes "".
        return DateUtils.dateFormatChange(date, DateUtils.datePattern, "MM月dd日").orEmpty()
    }

    private fun getWeek(time: String): String {
        val dateFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("E")
        // The "E" pattern gives the short day-of-week name in the default locale.
        // LocalDateTime.parse throws DateTimeParseException for text that does not match
        // datePattern.
        return dateFmt.format(LocalDateTime.parse(time, DateTimeFormatter.ofPattern(DateUtils.datePattern)))
    }

    /**
     * 判断是否隐藏头布局
     */
    private fun isHideInventoryHeader(): Boolean {
        // Returns false, so every check in getItemOffsets, onDraw and onDrawOver goes on to draw.
        return false
    }
}
