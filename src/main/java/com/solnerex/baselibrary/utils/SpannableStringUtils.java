package com.solnerex.baselibrary.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpannableStringUtils {
    /** Each style call applies to the piece appended last. */
    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int start;

        public Builder append(CharSequence s) {
            start = text.length();
            text.append(s);
            return this;
        }

        public Builder setFontSize(int size, boolean isDp) {
            return span(new AbsoluteSizeSpan(size, isDp));
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public CharSequence create() {
            return text;
        }

        private Builder span(Object what) {
            text.setSpan(what, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
