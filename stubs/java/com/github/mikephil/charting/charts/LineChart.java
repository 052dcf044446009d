// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet s : mData.mDataSets) {
            List<Entry> es = s.mEntries;
            int n = (int) Math.ceil(es.size() * mPhaseX);
            if (n == 0) continue;
            Path path = new Path();
            float lastX = 0f, lastY = 0f;
            for (int i = 0; i < n; i++) {
                float x = px(es.get(i).getX()), y = py(es.get(i).getY());
                // Every mode other than LINEAR gets horizontal Bezier control points at the
                // midpoint x, so CUBIC_BEZIER looks the same as HORIZONTAL_BEZIER in this stub,
                // unlike MPAndroidChart, which shapes cubic curves by an intensity.
                if (i == 0) path.moveTo(x, y);
                else if (s.getMode() == LineDataSet.Mode.LINEAR) path.lineTo(x, y);
                else path.cubicTo((lastX + x) / 2f, lastY, (lastX + x) / 2f, y, x, y);
                lastX = x; lastY = y;
            }
            if (s.mDrawFilled) {
                float fillY = py(s.getFillFormatter() != null ? s.getFillFormatter().getFillLinePosition(s, this) : mLoY);
                Path fill = new Path(path);
                fill.lineTo(lastX, fillY);
                fill.lineTo(px(es.get(0).getX()), fillY);
                fill.close();
                if (s.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    s.getFillDrawable().setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    s.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(s.getFillColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(dp(s.getLineWidth()));
            mPaint.setColor(s.getColor());
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < n; i++) {
                Entry e = es.get(i);
                float x = px(e.getX()), y = py(e.getY());
                if (s.mDrawCircles) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(s.mCircleColor);
                    canvas.drawCircle(x, y, dp(s.getCircleRadius()), mPaint);
                    if (s.mDrawCircleHole && s.getCircleHoleRadius() < s.getCircleRadius()) {
                        mPaint.setColor(s.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(s.getCircleHoleRadius()), mPaint);
                    }
                }
                if (s.mDrawValues) {
                    float off = s.mDrawCircles ? dp(s.getCircleRadius()) : 0f;
                    drawValue(canvas, s.getValueFormatter().getFormattedValue(e.getY()), x, y - off - dp(4f), s.getValueTextColor(), s.getValueTextSize());
                }
            }
        }
    }
}
