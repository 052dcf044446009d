// Stand-in for enviews (moe.codeest.enviews): not served by Maven Central; only what GSYVideoPlayer's stand-in drives.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** Loading indicator: a turning arc while started. */
public class ENDownloadView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;

    public ENDownloadView(Context context) { this(context, null); }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    public void start() { mRunning = true; invalidate(); }
    public void reset() { mRunning = false; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRunning) return;
        float r = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        float a = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r, a, 270f, false, mPaint);
        postInvalidateOnAnimation();
    }
}
