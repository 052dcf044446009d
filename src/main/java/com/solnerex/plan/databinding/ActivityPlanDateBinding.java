/*
 * Wraps the activity_plan_date layout. bind finds nine required views under a ConstraintLayout
 * root, including a CalendarView and a Button. One of them, legendLayout, is itself bound with
 * CalendarDayLegendBinding, so its field exposes the nested binding rather than the raw view.
 * inflate builds the tree and calls bind, and any absent view stops binding with a
 * NullPointerException that names it.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.calendarview.CalendarView;
import com.solnerex.plan.R;

public final class ActivityPlanDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView daysTipTv;

  @NonNull
  public final View headCorner;

  /**
   * Holds the nested binding built from the view with id legendLayout, not the view itself.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final CalendarView planCalendarView;

  @NonNull
  public final Button savePlanBtn;

  @NonNull
  public final TextView timesTipTv;

  @NonNull
  public final TextView titleTv;

  private ActivityPlanDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearTv,
      @NonNull ImageView closeIv, @NonNull TextView daysTipTv, @NonNull View headCorner,
      @NonNull CalendarDayLegendBinding legendLayout,
      @NonNull CalendarView planCalendarView, @NonNull Button savePlanBtn,
      @NonNull TextView timesTipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.closeIv = closeIv;
    this.daysTipTv = daysTipTv;
    this.headCorner = headCorner;
    this.legendLayout = legendLayout;
    this.planCalendarView = planCalendarView;
    this.savePlanBtn = savePlanBtn;
    this.timesTipTv = timesTipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is handled just below, so bind gets the inflated root even
    // when the caller asks to attach. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDateBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups follow field order. If, say, savePlanBtn is the first one absent, id equals
    // R.id.savePlanBtn at the break and the views found before it are discarded.
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.daysTipTv;
      TextView daysTipTv = ViewBindings.findChildViewById(rootView, id);
      if (daysTipTv == null) {
        break missingId;
      }

      id = R.id.headCorner;
      View headCorner = ViewBindings.findChildViewById(rootView, id);
      if (headCorner == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Found as a plain View and passed to CalendarDayLegendBinding.bind once known to be
      // present, so the nested binding is made before the views after it are looked up.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.planCalendarView;
      CalendarView planCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (planCalendarView == null) {
        break missingId;
      }

      id = R.id.savePlanBtn;
      Button savePlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (savePlanBtn == null) {
        break missingId;
      }

      id = R.id.timesTipTv;
      TextView timesTipTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Passes the nested binding, not the legendLayout view, to the constructor. The root cast
      // fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPlanDateBinding((ConstraintLayout) rootView, clearTv, closeIv, daysTipTv,
          headCorner, binding_legendLayout, planCalendarView, savePlanBtn, timesTipTv, titleTv);
    }
    // Reached only through a break; the message uses the resource name of the id left by the last
    // lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
