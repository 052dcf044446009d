/*
 * Binds the views of the activity_exercise_data layout to typed fields. inflate builds the layout
 * with the given inflater and hands its root to bind. bind looks up each of the 26 child views by
 * id and passes them, with the root cast to ConstraintLayout, to the private constructor. Every
 * field is final and set once there, and a layout lacking any of these ids makes bind throw
 * instead of returning a partial binding.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.community.R;
import com.solnerex.community.ui.chart.RoundBarChart;

public final class ActivityExerciseDataBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own chart class, so callers can use its methods without a cast.
   */
  @NonNull
  public final RoundBarChart barChart;

  @NonNull
  public final TextView barChartTitle;

  @NonNull
  public final TextView caloriesTitle;

  @NonNull
  public final TextView caloriesTotalTv;

  @NonNull
  public final TextView caloriesTv;

  @NonNull
  public final TextView caloriesUnitTv;

  /**
   * Header view from the base library, found and checked like the platform widgets.
   */
  @NonNull
  public final HeaderBar dataHead;

  @NonNull
  public final RadioGroup dataTypeRadio;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView exerciseHistoryTv;

  /**
   * Required like every other field, so bind throws if the layout drops this guideline even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView timesTitle;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final LinearLayout totalDistanceCl;

  @NonNull
  public final TextView totalDistanceTv;

  @NonNull
  public final LinearLayout totalDurationCl;

  @NonNull
  public final TextView totalDurationTv;

  @NonNull
  public final LinearLayout totalPullTimesCl;

  @NonNull
  public final TextView totalPullTimesTv;

  @NonNull
  public final TextView totalTipTv;

  /**
   * The three radio buttons are bound individually as well as through dataTypeRadio, so callers
   * can check or style each one directly.
   */
  @NonNull
  public final RadioButton type30Data;

  @NonNull
  public final RadioButton type7Data;

  @NonNull
  public final RadioButton typeToday;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * arguments follow the field order.
   */
  private ActivityExerciseDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundBarChart barChart, @NonNull TextView barChartTitle,
      @NonNull TextView caloriesTitle, @NonNull TextView caloriesTotalTv,
      @NonNull TextView caloriesTv, @NonNull TextView caloriesUnitTv,
      @NonNull HeaderBar dataHead, @NonNull RadioGroup dataTypeRadio,
      @NonNull TextView distanceTitle, @NonNull TextView distanceTv,
      @NonNull TextView durationTitle, @NonNull TextView durationTv,
      @NonNull TextView exerciseHistoryTv, @NonNull Guideline guideline,
      @NonNull TextView timesTitle, @NonNull TextView timesTv,
      @NonNull LinearLayout totalDistanceCl, @NonNull TextView totalDistanceTv,
      @NonNull LinearLayout totalDurationCl, @NonNull TextView totalDurationTv,
      @NonNull LinearLayout totalPullTimesCl, @NonNull TextView totalPullTimesTv,
      @NonNull TextView totalTipTv, @NonNull RadioButton type30Data,
      @NonNull RadioButton type7Data, @NonNull RadioButton typeToday) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChartTitle = barChartTitle;
    this.caloriesTitle = caloriesTitle;
    this.caloriesTotalTv = caloriesTotalTv;
    this.caloriesTv = caloriesTv;
    this.caloriesUnitTv = caloriesUnitTv;
    this.dataHead = dataHead;
    this.dataTypeRadio = dataTypeRadio;
    this.distanceTitle = distanceTitle;
    this.distanceTv = distanceTv;
    this.durationTitle = durationTitle;
    this.durationTv = durationTv;
    this.exerciseHistoryTv = exerciseHistoryTv;
    this.guideline = guideline;
    this.timesTitle = timesTitle;
    this.timesTv = timesTv;
    this.totalDistanceCl = totalDistanceCl;
    this.totalDistanceTv = totalDistanceTv;
    this.totalDurationCl = totalDurationCl;
    this.totalDurationTv = totalDurationTv;
    this.totalPullTimesCl = totalPullTimesCl;
    this.totalPullTimesTv = totalPullTimesTv;
    this.totalTipTv = totalTipTv;
    this.type30Data = type30Data;
    this.type7Data = type7Data;
    this.typeToday = typeToday;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against a container, and the
   * caller must add the root itself, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityExerciseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityExerciseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the layout's root rather than the
    // parent; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_exercise_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that holds all 26 ids, looking each one up under the given
   * root view.
   */
  @NonNull
  public static ActivityExerciseDataBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, breaks out with its id.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported, starting with barChart.
      id = R.id.barChart;
      RoundBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChartTitle;
      TextView barChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (barChartTitle == null) {
        break missingId;
      }

      id = R.id.caloriesTitle;
      TextView caloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTitle == null) {
        break missingId;
      }

      id = R.id.caloriesTotalTv;
      TextView caloriesTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTotalTv == null) {
        break missingId;
      }

      id = R.id.caloriesTv;
      TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.caloriesUnitTv;
      TextView caloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.dataHead;
      HeaderBar dataHead = ViewBindings.findChildViewById(rootView, id);
      if (dataHead == null) {
        break missingId;
      }

      id = R.id.dataTypeRadio;
      RadioGroup dataTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeRadio == null) {
        break missingId;
      }

      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.exerciseHistoryTv;
      TextView exerciseHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHistoryTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.timesTitle;
      TextView timesTitle = ViewBindings.findChildViewById(rootView, id);
      if (timesTitle == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.totalDistanceCl;
      LinearLayout totalDistanceCl = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceCl == null) {
        break missingId;
      }

      id = R.id.totalDistanceTv;
      TextView totalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTv == null) {
        break missingId;
      }

      id = R.id.totalDurationCl;
      LinearLayout totalDurationCl = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationCl == null) {
        break missingId;
      }

      id = R.id.totalDurationTv;
      TextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTv == null) {
        break missingId;
      }

      id = R.id.totalPullTimesCl;
      LinearLayout totalPullTimesCl = ViewBindings.findChildViewById(rootView, id);
      if (totalPullTimesCl == null) {
        break missingId;
      }

      id = R.id.totalPullTimesTv;
      TextView totalPullTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPullTimesTv == null) {
        break missingId;
      }

      id = R.id.totalTipTv;
      TextView totalTipTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTipTv == null) {
        break missingId;
      }

      id = R.id.type30Data;
      RadioButton type30Data = ViewBindings.findChildViewById(rootView, id);
      if (type30Data == null) {
        break missingId;
      }

      id = R.id.type7Data;
      RadioButton type7Data = ViewBindings.findChildViewById(rootView, id);
      if (type7Data == null) {
        break missingId;
      }

      id = R.id.typeToday;
      RadioButton typeToday = ViewBindings.findChildViewById(rootView, id);
      if (typeToday == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityExerciseDataBinding((ConstraintLayout) rootView, barChart, barChartTitle,
          caloriesTitle, caloriesTotalTv, caloriesTv, caloriesUnitTv, dataHead, dataTypeRadio,
          distanceTitle, distanceTv, durationTitle, durationTv, exerciseHistoryTv, guideline,
          timesTitle, timesTv, totalDistanceCl, totalDistanceTv, totalDurationCl, totalDurationTv,
          totalPullTimesCl, totalPullTimesTv, totalTipTv, type30Data, type7Data, typeToday);
    }
    // getResourceName turns the numeric id into its full name for the message, of the form
    // package:id/barChart for a missing chart.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all rather than one with a null field, which keeps every
    // @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
