package com.solnerex.baselibrary.widget;

import android.text.Editable;
import android.text.TextWatcher;

// TextWatcher with empty methods; Java so Kotlin subclasses may override with nullable or non-null types.
public class DefaultTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
