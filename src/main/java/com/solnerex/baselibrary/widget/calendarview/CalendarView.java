package com.solnerex.baselibrary.widget.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solnerex.baselibrary.R;
import com.solnerex.baselibrary.widget.calendarview.model.CalendarDay;
import com.solnerex.baselibrary.widget.calendarview.model.DayOwner;
import com.solnerex.baselibrary.widget.calendarview.ui.DayBinder;
import com.solnerex.baselibrary.widget.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

/*
 * Stand-in for kizitonwose CalendarView 1.x, adapted to a LocalDate range: one row of seven day cells per week
 * (cell layout = cv_dayViewResource, cell height = cell width x ratio). Horizontal (default) pages week by week;
 * cv_orientation="vertical" stacks the weeks. Days outside [start, end] get PREVIOUS_MONTH / NEXT_MONTH owners.
 */
public class CalendarView extends RecyclerView {
    private final int dayViewResource;
    private DayBinder<?> dayBinder;
    private float ratio = 1f;
    private LocalDate first, start, end;
    private int weeks;
    private final LinearLayoutManager manager;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0);
        int orientation = a.getInt(R.styleable.CalendarView_cv_orientation, HORIZONTAL);
        a.recycle();
        manager = new LinearLayoutManager(context, orientation, false);
        setLayoutManager(manager);
        if (orientation == HORIZONTAL) new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new WeekAdapter());
    }

    public DayBinder<?> getDayBinder() {
        return dayBinder;
    }

    public void setDayBinder(DayBinder<?> binder) {
        dayBinder = binder;
        notifyCalendarChanged();
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        notifyCalendarChanged();
    }

    public void setup(LocalDate start, LocalDate end, DayOfWeek firstDayOfWeek) {
        this.start = start;
        this.end = end;
        first = start.with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
        LocalDate last = end.with(TemporalAdjusters.nextOrSame(firstDayOfWeek.minus(1)));
        weeks = (int) (ChronoUnit.DAYS.between(first, last) + 1) / 7;
        notifyCalendarChanged();
    }

    private int weekOf(LocalDate date) {
        return first == null ? -1 : (int) Math.floorDiv(ChronoUnit.DAYS.between(first, date), 7);
    }

    private CalendarDay day(LocalDate date) {
        DayOwner owner = date.isBefore(start) ? DayOwner.PREVIOUS_MONTH : date.isAfter(end) ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH;
        return new CalendarDay(date, owner);
    }

    public void scrollToDate(LocalDate date) {
        int w = weekOf(date);
        if (w >= 0 && w < weeks) manager.scrollToPositionWithOffset(w, 0);
    }

    public void notifyCalendarChanged() {
        getAdapter().notifyDataSetChanged();
    }

    public void notifyDateChanged(LocalDate date) {
        int w = weekOf(date);
        if (w >= 0 && w < weeks) getAdapter().notifyItemChanged(w);
    }

    public void notifyDayChanged(CalendarDay day) {
        notifyDateChanged(day.getDate());
    }

    public CalendarDay findFirstVisibleDay() {
        int w = manager.findFirstCompletelyVisibleItemPosition();
        if (w == NO_POSITION) w = manager.findFirstVisibleItemPosition();
        return w == NO_POSITION || first == null ? null : day(first.plusWeeks(w));
    }

    private static class WeekHolder extends ViewHolder {
        final ViewContainer[] containers = new ViewContainer[7];
        DayBinder<?> binder;

        WeekHolder(View row) {
            super(row);
        }
    }

    private class WeekAdapter extends Adapter<WeekHolder> {
        @Override
        public WeekHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (dayViewResource == 0) throw new IllegalStateException("CalendarView needs cv_dayViewResource");
            LinearLayout row = new LinearLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int w, int h) {
                    int width = MeasureSpec.getSize(w);
                    super.onMeasure(w, MeasureSpec.makeMeasureSpec(Math.round(width / 7f * ratio), MeasureSpec.EXACTLY));
                }
            };
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            for (int i = 0; i < 7; i++) {
                View cell = inflater.inflate(dayViewResource, row, false);
                row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
            return new WeekHolder(row);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(WeekHolder holder, int position) {
            DayBinder<ViewContainer> binder = (DayBinder<ViewContainer>) dayBinder;
            if (binder == null) return;
            ViewGroup row = (ViewGroup) holder.itemView;
            for (int i = 0; i < 7; i++) {
                if (holder.binder != binder) holder.containers[i] = binder.create(row.getChildAt(i));
                binder.bind(holder.containers[i], day(first.plusDays(position * 7L + i)));
            }
            holder.binder = binder;
        }

        @Override
        public int getItemCount() {
            return first == null ? 0 : weeks;
        }
    }
}
