// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** An optional title over one row per item; a tap reports the row and closes. */
public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createContent() {
        Context c = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        // Rows are plain TextViews built in code, with no layout resource, icons or checked-item
        // mark such as XPopup's bottom list offers.
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(c);
            t.setText(title);
            t.setPadding(pad, pad, pad, pad);
            box.addView(t);
        }
        for (int i = 0; i < data.length; i++) {
            TextView row = new TextView(c);
            row.setText(data[i]);
            row.setPadding(pad, pad, pad, pad);
            int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            box.addView(row);
        }
        return box;
    }
}
