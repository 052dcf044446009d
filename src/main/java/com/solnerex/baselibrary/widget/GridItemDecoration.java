package com.solnerex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Coloured dividers for list/grid RecyclerViews: horizontalSpan between rows, verticalSpan between columns.
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int hSpan, vSpan;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder b) {
        hSpan = Math.round(b.hSpan);
        vSpan = Math.round(b.vSpan);
        paint.setColor(b.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) return;
        int spans = spanCount(parent), col = pos % spans;
        int lastRowStart = (state.getItemCount() - 1) / spans * spans;
        out.set(col * vSpan / spans, 0, vSpan - (col + 1) * vSpan / spans, pos >= lastRowStart ? 0 : hSpan);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            int l = lm.getDecoratedLeft(v), t = lm.getDecoratedTop(v), r = lm.getDecoratedRight(v), b = lm.getDecoratedBottom(v);
            c.drawRect(l, t, v.getLeft(), b, paint);
            c.drawRect(v.getRight(), t, r, b, paint);
            c.drawRect(l, v.getBottom(), r, b, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private float hSpan, vSpan;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(float span) {
            hSpan = span;
            return this;
        }

        public Builder setVerticalSpan(float span) {
            vSpan = span;
            return this;
        }

        public Builder setColorResource(@ColorRes int res) {
            color = ContextCompat.getColor(context, res);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
