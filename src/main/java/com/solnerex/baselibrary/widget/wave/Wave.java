/*
 * Draws seven stacked sine-wave strokes that scroll sideways in a loop. The caller sets the
 * colours first. initializeWaveSize then picks the height, wavelength multiple and speed from size
 * codes 1–3 and sets the view height, and initializePainters builds one Paint and one Path per
 * line. Once a layout or focus event sees a non-zero width, startWave fixes the geometry. While
 * the window is not GONE, a runnable reposts itself about every 16 ms, advancing the phase,
 * rebuilding every path and invalidating so that onDraw strokes them.
 */
package com.solnerex.baselibrary.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solnerex.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

class Wave extends View {

    /**
     * Geometry captured by startWave from the view's own position; bottom sits 2 px below the
     * view's bottom edge.
     */
    private int left, right, bottom;
    public final int DEFAULT_ABOVE_WAVE_ALPHA = 50;
    public final int DEFAULT_BLOW_WAVE_ALPHA = 30;
    private float mMaxRight, mWaveLength, mWaveMultiple, mWaveHz;
    private int mAboveWaveColor, mBlowWaveColor, mWaveHeight;
    private RefreshProgressRunnable mRefreshProgressRunnable;
    private float mBlowOffset;
    /**
     * Angular frequency in radians per pixel: 2π divided by the wavelength.
     */
    private double omega;
    private final int WAVE_HEIGHT_LARGE = 60;
    private final int WAVE_HEIGHT_MIDDLE = 40;
    private final int WAVE_HEIGHT_LITTLE = 20;
    private final float WAVE_LENGTH_MULTIPLE_LARGE = 1.5f;
    private final float WAVE_LENGTH_MULTIPLE_MIDDLE = 1f;
    private final float WAVE_LENGTH_MULTIPLE_LITTLE = .5f;
    private final float WAVE_HZ_FAST = 0.13f;
    private final float WAVE_HZ_NORMAL = 0.09f;
    private final float WAVE_HZ_SLOW = 0.05f;
    private final float X_SPACE = 20;
    private final double PI2 = 2 * Math.PI;

    private List<Path> wavePaths;
    private List<Paint> wavePaints;
    private int lineSize = 7;

    public Wave(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.waveViewStyle);

    }

    public Wave(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        wavePaths = new ArrayList<>();
        wavePaints = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Both lists are indexed up to lineSize, so initializePainters must have filled them
        // before the first draw.
        for (int i = 0; i < lineSize; i++) {
            canvas.drawPath(wavePaths.get(i), wavePaints.get(i));
        }

    }

    public void setAboveWaveColor(int aboveWaveColor) {

        this.mAboveWaveColor = aboveWaveColor;
    }

    public void setBlowWaveColor(int blowWaveColor) {

        this.mBlowWaveColor = blowWaveColor;
    }

    /**
     * Initialize wave size
     *
     * @param waveMultipleSize multiple number which is related to wave length
     * @param waveHeightSize   wave height
     * @param waveHzSize       wave speed
     */
    public void initializeWaveSize(int waveMultipleSize, int waveHeightSize, int waveHzSize) {

        // Codes 1, 2 and 3 mean large, middle and little (fast, normal and slow for speed), and
        // any other code yields 0; code 2 for all three gives height 40, multiple 1 and 0.09 per
        // frame.
        mWaveMultiple = getWaveMultiple(waveMultipleSize);
        mWaveHeight = getWaveHeight(waveHeightSize);
        mWaveHz = getWaveHz(waveHzSize);
        mBlowOffset = mWaveHeight * 0.4f;
        // The view is twice the wave height tall, so lines centred at mWaveHeight with a smaller
        // amplitude stay inside it; height 40 gives an 80 px view.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mWaveHeight * 2);
        setLayoutParams(lp);
    }


    /**
     * Initialize painter style
     */
    public void initializePainters() {
        for (int i = 0; i < lineSize; i++) {
            Paint wavePaint = new Paint();
            // setAlpha must follow setColor because setColor replaces the alpha channel with the
            // colour's own. Every line copies the above-wave colour at creation, so
            // setAboveWaveColor has to be called before this method.
            wavePaint.setColor(mAboveWaveColor);
            wavePaint.setAlpha(DEFAULT_ABOVE_WAVE_ALPHA);
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setAntiAlias(true);
            wavePaints.add(wavePaint);
            wavePaths.add(new Path());
        }


    }

    /**
     * Each path starts at the stored left/bottom corner, samples the sine every 20 px from x = 0
     * to 20 px past right, and ends at right/bottom.
     */
    private void calculatePath() {
        getWaveOffset();
        for (int j = 0; j < lineSize; j++) {
            wavePaths.get(j).reset();
            wavePaths.get(j).moveTo(left, bottom);
            for (float x = 0; x <= mMaxRight; x += 20) {
                float y = (float) (mWaveHeight * (j / 7f) * Math.sin(omega * x + mAboveOffset) + mWaveHeight);
                wavePaths.get(j).lineTo(x, y);
            }
            wavePaths.get(j).lineTo(right, bottom);
        }
    }


    private float mAboveOffset = 0f;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE stops the loop; for any other visibility the old runnable is removed before a
        // new one is posted, so repeated changes leave a single loop running.
        if (View.GONE == visibility) {
            removeCallbacks(mRefreshProgressRunnable);
        } else {
            removeCallbacks(mRefreshProgressRunnable);
            mRefreshProgressRunnable = new RefreshProgressRunnable();
            post(mRefreshProgressRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // mWaveLength stays 0 until startWave sees a non-zero width, so focus and layout events
        // both retry until the geometry is set.
        if (hasWindowFocus && mWaveLength == 0) {
            startWave();
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mWaveLength == 0) {
            startWave();
        }

    }

    private void startWave() {
        if (getWidth() != 0) {
            // With width 1080 and multiple 1 the wavelength is 1080 px and omega is about 0.0058
            // rad/px, one full cycle across the view; a zero multiple leaves mWaveLength at 0, so
            // the next layout calls startWave again.
            mWaveLength = (getWidth() * mWaveMultiple);
            left = getLeft();
            right = getRight();
            bottom = getBottom() + 2;
            mMaxRight = right + X_SPACE;
            omega = PI2 / mWaveLength;
        }
    }

    private class RefreshProgressRunnable implements Runnable {

        @Override
        public void run() {

            synchronized (Wave.this) {

                long start = System.currentTimeMillis();
                calculatePath();

                invalidate();

                // A 5 ms rebuild waits 11 ms before the next frame, and one taking 16 ms or more
                // is reposted with no delay.
                long gapTime = System.currentTimeMillis() - start;
                //为了适应不同性能的手机,为达到不同手机的速度统一.
                postDelayed(this, 16 - gapTime < 0 ? 0 : 16 - gapTime);
            }
        }
    }

    /**
     * Getting the  wave's offset
     */
    private void getWaveOffset() {


        if (mBlowOffset > Float.MAX_VALUE) {
            mBlowOffset = 0;
        } else {
            // Each frame advances the phase by the speed value; at 0.09 rad a full 2π cycle takes
            // about 70 frames, roughly 1.1 s at 16 ms per frame.
            mBlowOffset += mWaveHz;
        }
        if (mAboveOffset > Float.MAX_VALUE) {
            mAboveOffset = 0;
        } else {
            mAboveOffset += mWaveHz;
        }
    }


    private int getWaveHeight(int size) {
        switch (size) {
            case 1:
                return WAVE_HEIGHT_LARGE;
            case 2:
                return WAVE_HEIGHT_MIDDLE;
            case 3:
                return WAVE_HEIGHT_LITTLE;
            default:
                return 0;
        }
    }

    private float getWaveHz(int size) {
        switch (size) {
            case 1:
                return WAVE_HZ_FAST;
            case 2:
                return WAVE_HZ_NORMAL;
            case 3:
                return WAVE_HZ_SLOW;
            default:
                return 0;
        }
    }

    private float getWaveMultiple(int size) {
        switch (size) {
            case 1:
                return WAVE_LENGTH_MULTIPLE_LARGE;
            case 2:
                return WAVE_LENGTH_MULTIPLE_MIDDLE;
            case 3:
                return WAVE_LENGTH_MULTIPLE_LITTLE;
            default:
                return 0;
        }
    }

}
