package com.solnerex.baselibrary.widget.calendarview.ui;

import android.view.View;

// Stand-in for kizitonwose CalendarView 1.x ViewContainer: holds one day cell view.
public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
