package com.solnerex.baselibrary.widget.calendarview.ui;

import android.view.View;

import com.solnerex.baselibrary.widget.calendarview.model.CalendarDay;

// Stand-in for kizitonwose CalendarView 1.x DayBinder: creates a container per cell view and binds days to it.
public interface DayBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarDay day);
}
