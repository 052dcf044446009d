/*
 * A vertical layout hosts a single `Wave` child. It reads two colours and three integer settings
 * from XML attributes or the theme's `waveViewStyle`, passes them to the child, and then adds it.
 */
package com.solnerex.baselibrary.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.solnerex.baselibrary.R;

// Stand-in for john990 WaveView: hosts one Wave (stacked moving sine strokes) centred vertically.
public class WaveView extends LinearLayout {
    public WaveView(Context context, AttributeSet attrs) {
        // Uses the theme attribute as the default style, so a theme can supply the wave settings.
        this(context, attrs, R.attr.waveViewStyle);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyle, 0);
        int above = a.getColor(R.styleable.WaveView_above_wave_color, Color.parseColor("#08A9FF"));
        // The lower wave takes the upper colour unless set separately.
        int blow = a.getColor(R.styleable.WaveView_blow_wave_color, above);
        // Height, length and frequency settings each default to 2 when not given.
        int height = a.getInt(R.styleable.WaveView_wave_height, 2);
        int length = a.getInt(R.styleable.WaveView_wave_length, 2);
        int hz = a.getInt(R.styleable.WaveView_wave_hz, 2);
        a.recycle();
        Wave wave = new Wave(context, null);
        wave.setAboveWaveColor(above);
        wave.setBlowWaveColor(blow);
        wave.initializeWaveSize(length, height, hz);
        wave.initializePainters();
        addView(wave);
    }
}
