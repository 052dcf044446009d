package com.solnerex.baselibrary.widget.calendarview.model;

// Stand-in for kizitonwose CalendarView 1.x DayOwner: THIS_MONTH = inside the range given to setup().
public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
