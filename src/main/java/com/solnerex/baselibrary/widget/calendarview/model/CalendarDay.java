package com.solnerex.baselibrary.widget.calendarview.model;

import java.time.LocalDate;
import java.util.Objects;

// Stand-in for kizitonwose CalendarView 1.x CalendarDay: a date and whether it lies inside the set range.
public final class CalendarDay {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    public DayOwner getOwner() {
        return owner;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).date.equals(date) && ((CalendarDay) o).owner == owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, owner);
    }
}
