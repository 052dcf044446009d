package com.solnerex.baselibrary.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solnerex.baselibrary.databinding.DialogDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/*
 * Stand-in for the CustomDatePicker sample (liuwan1992): a bottom dialog with year/month/day (and hour/minute
 * when precise time is on) wheels. Every column only offers values that keep the date inside [start, end].
 */
public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Dialog dialog;
    private final DialogDatePickerBinding binding;
    private final PickerView[] pickers;
    private final Calendar begin, end, selected = Calendar.getInstance();
    private final boolean valid;
    private boolean precise = true, anim = true;

    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate) {
        begin = parse(startDate);
        end = parse(endDate);
        valid = begin != null && end != null && begin.before(end);
        binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context));
        pickers = new PickerView[]{binding.dpvYear, binding.dpvMonth, binding.dpvDay, binding.dpvHour, binding.dpvMinute};
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            callback.onTimeSelected(selected.getTimeInMillis());
            dialog.dismiss();
        });
        for (int i = 0; i < 5; i++) {
            final int col = i;
            pickers[i].setOnSelectListener((view, text) -> onPicked(col, Integer.parseInt(text)));
        }
    }

    private static Calendar parse(String s) {
        if (s == null) return null;
        s = s.trim();
        boolean withTime = s.length() >= 16;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US)
                    .parse(s.substring(0, Math.min(s.length(), withTime ? 16 : 10))));
            return c;
        } catch (ParseException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean show) {
        precise = show;
        int vis = show ? View.VISIBLE : View.GONE;
        binding.dpvHour.setVisibility(vis);
        binding.dpvMinute.setVisibility(vis);
        binding.tvHourUnit.setVisibility(vis);
        binding.tvMinuteUnit.setVisibility(vis);
    }

    public void setScrollLoop(boolean loop) {
        for (PickerView p : pickers) p.setCanScrollLoop(loop);
    }

    public void setCanShowAnim(boolean show) {
        anim = show;
    }

    public void show(String dateStr) {
        if (!valid) return;
        Calendar c = parse(dateStr);
        selected.setTimeInMillis(c == null ? begin.getTimeInMillis() : c.getTimeInMillis());
        if (!precise) {
            for (Calendar x : new Calendar[]{begin, end, selected}) {
                x.set(Calendar.HOUR_OF_DAY, 0);
                x.set(Calendar.MINUTE, 0);
            }
        }
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.before(begin)) selected.setTimeInMillis(begin.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        refresh(0, false);
        dialog.show();
    }

    private void onPicked(int col, int shown) {
        int value = FIELDS[col] == Calendar.MONTH ? shown - 1 : shown;
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[col], value);
        if (col != 2) selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh(col + 1, anim);
    }

    /** Rebuilds columns from..4: each column's range is narrowed to begin/end while the higher columns match them. */
    private void refresh(int from, boolean animate) {
        boolean atBegin = true, atEnd = true;
        for (int i = 0; i < 5; i++) {
            int f = FIELDS[i];
            if (i >= from) {
                int lo = atBegin ? begin.get(f) : selected.getActualMinimum(f);
                int hi = atEnd ? end.get(f) : (f == Calendar.DAY_OF_MONTH ? selected.getActualMaximum(f) : selected.getMaximum(f));
                int v = Math.max(lo, Math.min(hi, selected.get(f)));
                int day = selected.get(Calendar.DAY_OF_MONTH);
                if (f == Calendar.MONTH) selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(f, v);
                if (f == Calendar.MONTH) selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                List<String> list = new ArrayList<>();
                for (int k = lo; k <= hi; k++) list.add(String.format(Locale.US, i == 0 ? "%d" : "%02d", f == Calendar.MONTH ? k + 1 : k));
                pickers[i].setDataList(list);
                pickers[i].setSelected(v - lo);
                pickers[i].setCanScroll(list.size() > 1);
                if (animate) pickers[i].startAnim();
            }
            atBegin &= selected.get(f) == begin.get(f);
            atEnd &= selected.get(f) == end.get(f);
        }
    }
}
