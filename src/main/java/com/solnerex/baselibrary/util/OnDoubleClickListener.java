package com.solnerex.baselibrary.util;

import android.view.View;

public interface OnDoubleClickListener {
    void OnDoubleClick(View v);

    void OnSingleClick(View v);
}
