/*
 * Adds nothing to LinearLayoutManager but the one-argument constructor, which gives callers a
 * distinct type with the default vertical orientation.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical list manager; with wrap_content height it measures all items (RecyclerView auto-measure). */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
