// Stand-in for MultiStateView (com.kennyc.view): not served by Maven Central; only the members this app calls.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.solnerex.community.R;
import java.util.EnumMap;
import java.util.Map;

/** Shows one child at a time: the content (the child from the layout) or the loading, error or empty view. */
public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private final Map<ViewState, View> views = new EnumMap<>(ViewState.class);
    private ViewState viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        addStateView(ViewState.LOADING, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        addStateView(ViewState.ERROR, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        addStateView(ViewState.EMPTY, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        viewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)];
        a.recycle();
        setViewState(viewState);
    }

    private void addStateView(ViewState state, int layout) {
        if (layout == 0) return;
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        views.put(state, view);
        addView(view);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every later child that is not a state view replaces the content view here;
        // MultiStateView keeps the first content child.
        if (!views.containsValue(child)) views.put(ViewState.CONTENT, child);
        super.addView(child, index, params);
        if (viewState != null) child.setVisibility(views.get(viewState) == child ? VISIBLE : GONE);
    }

    public ViewState getViewState() { return viewState; }

    public void setViewState(ViewState state) {
        viewState = state;
        for (Map.Entry<ViewState, View> e : views.entrySet()) e.getValue().setVisibility(e.getKey() == state ? VISIBLE : GONE);
    }

    public View getView(ViewState state) { return views.get(state); }
}
