package com.solnerex.baselibrary.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

// SMS code button: requestSendVerifyNumber() disables it and counts 60 s down, then restores its text.
public class VerifyButton extends AppCompatButton {
    private static final int SECONDS = 60;
    private CountDownTimer timer;
    private CharSequence original;

    public VerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestSendVerifyNumber() {
        if (timer != null) return;
        original = getText();
        setEnabled(false);
        setText(SECONDS + "s");
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long left) {
                setText(((left + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setText(original);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
