package com.solnerex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solnerex.baselibrary.databinding.ItemWheelBinding;

import java.util.ArrayList;
import java.util.List;

// Vertical wheel of strings (item_wheel rows): five rows tall, snaps a row to the middle, which is the selection.
public class WheelRecyclerView extends RecyclerView {
    public interface OnSelectListener {
        void onSelect(int position, String text);
    }

    private static final int VISIBLE = 5;
    private final int itemHeight;
    private final LinearLayoutManager manager;
    private final List<String> data = new ArrayList<>();
    private OnSelectListener listener;
    private int selected;

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        manager = new LinearLayoutManager(context);
        setLayoutManager(manager);
        setPadding(0, itemHeight * (VISIBLE / 2), 0, itemHeight * (VISIBLE / 2));
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        new LinearSnapHelper().attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                ItemWheelBinding b = ItemWheelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                b.getRoot().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
                b.getRoot().setGravity(Gravity.CENTER);
                return new ViewHolder(b.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ItemWheelBinding.bind(holder.itemView).tvName.setText(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE, MeasureSpec.EXACTLY));
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) data.addAll(list);
        getAdapter().notifyDataSetChanged();
        setSelect(0);
    }

    public List<String> getData() {
        return data;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelect(int position) {
        stopScroll();
        selected = Math.max(0, Math.min(position, data.size() - 1));
        manager.scrollToPositionWithOffset(selected, 0);
        post(this::shade);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private int centerPosition() {
        int center = getHeight() / 2, best = NO_POSITION, dist = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int d = Math.abs((v.getTop() + v.getBottom()) / 2 - center);
            if (d < dist) {
                dist = d;
                best = getChildAdapterPosition(v);
            }
        }
        return best;
    }

    private void shade() {
        int center = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            float d = Math.min(1f, Math.abs((v.getTop() + v.getBottom()) / 2f - center) / (itemHeight * (VISIBLE / 2 + 0.5f)));
            v.setAlpha(1f - 0.7f * d);
            v.setScaleX(1f - 0.2f * d);
            v.setScaleY(1f - 0.2f * d);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        shade();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) return;
        int p = centerPosition();
        if (p != NO_POSITION && p != selected) {
            selected = p;
            if (listener != null) listener.onSelect(p, data.get(p));
        }
    }
}
