/*
 * Binds the view tree of activity_free_training to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up sixteen child views by id and hands them, with the root,
 * to the private constructor. That constructor is the only one, and bind calls it only after every
 * lookup returned non-null, so each public field of an instance is final and non-null. If the
 * layout lacks any of the ids, or its root is not a RelativeLayout, bind throws instead of
 * returning a partial binding.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.solnerex.community.R;
import com.solnerex.community.ui.chart.TrainingLineChart;

public final class ActivityFreeTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caloriesTv;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final ConstraintLayout exerciseInfoLl;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final TextView pauseTv;

  @NonNull
  public final TextView pullDistanceTv;

  @NonNull
  public final TextView pullTimesTv;

  @NonNull
  public final RealtimeBlurView stopBg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout totalDistanceCl;

  @NonNull
  public final LinearLayout totalDurationCl;

  @NonNull
  public final LinearLayout totalPullTimesCl;

  @NonNull
  public final TrainingLineChart trainingChart;

  @NonNull
  public final RelativeLayout trainingLl;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into the
   * matching field and does no checks of its own, because bind has already rejected null lookups.
   */
  private ActivityFreeTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caloriesTv, @NonNull ImageView continueIv, @NonNull RecyclerView deviceRv,
      @NonNull ConstraintLayout exerciseInfoLl, @NonNull TextView finishTv,
      @NonNull TextView pauseTv, @NonNull TextView pullDistanceTv, @NonNull TextView pullTimesTv,
      @NonNull RealtimeBlurView stopBg, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull LinearLayout totalDistanceCl, @NonNull LinearLayout totalDurationCl,
      @NonNull LinearLayout totalPullTimesCl, @NonNull TrainingLineChart trainingChart,
      @NonNull RelativeLayout trainingLl) {
    this.rootView = rootView;
    this.caloriesTv = caloriesTv;
    this.continueIv = continueIv;
    this.deviceRv = deviceRv;
    this.exerciseInfoLl = exerciseInfoLl;
    this.finishTv = finishTv;
    this.pauseTv = pauseTv;
    this.pullDistanceTv = pullDistanceTv;
    this.pullTimesTv = pullTimesTv;
    this.stopBg = stopBg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.totalDistanceCl = totalDistanceCl;
    this.totalDurationCl = totalDurationCl;
    this.totalPullTimesCl = totalPullTimesCl;
    this.trainingChart = trainingChart;
    this.trainingLl = trainingLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams and nothing is
   * attached.
   */
  @NonNull
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without adding it. The return value stays the layout root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_free_training, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrainingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labelled block is left by a break, id still holds the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.caloriesTv;
      // findChildViewById searches the views under rootView for the id. Its generic result is cast
      // to the declared local type on assignment, so a view of another class with this id throws
      // ClassCastException here instead of being reported as not found.
      TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.continueIv;
      ImageView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.deviceRv;
      RecyclerView deviceRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.exerciseInfoLl;
      ConstraintLayout exerciseInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (exerciseInfoLl == null) {
        break missingId;
      }

      id = R.id.finishTv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      // Lookups stop at the first absent id. If both pauseTv and timeTv were absent, this one
      // fails first, the message names pauseTv, and timeTv is never tried.
      id = R.id.pauseTv;
      TextView pauseTv = ViewBindings.findChildViewById(rootView, id);
      if (pauseTv == null) {
        break missingId;
      }

      id = R.id.pullDistanceTv;
      TextView pullDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (pullDistanceTv == null) {
        break missingId;
      }

      id = R.id.pullTimesTv;
      TextView pullTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (pullTimesTv == null) {
        break missingId;
      }

      id = R.id.stopBg;
      RealtimeBlurView stopBg = ViewBindings.findChildViewById(rootView, id);
      if (stopBg == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalDistanceCl;
      LinearLayout totalDistanceCl = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceCl == null) {
        break missingId;
      }

      id = R.id.totalDurationCl;
      LinearLayout totalDurationCl = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationCl == null) {
        break missingId;
      }

      id = R.id.totalPullTimesCl;
      LinearLayout totalPullTimesCl = ViewBindings.findChildViewById(rootView, id);
      if (totalPullTimesCl == null) {
        break missingId;
      }

      id = R.id.trainingChart;
      TrainingLineChart trainingChart = ViewBindings.findChildViewById(rootView, id);
      if (trainingChart == null) {
        break missingId;
      }

      id = R.id.trainingLl;
      RelativeLayout trainingLl = ViewBindings.findChildViewById(rootView, id);
      if (trainingLl == null) {
        break missingId;
      }

      // Reached only when all sixteen locals are non-null. The cast throws ClassCastException if
      // the layout root is another type, since no lookup checked the root's class.
      return new ActivityFreeTrainingBinding((RelativeLayout) rootView, caloriesTv, continueIv,
          deviceRv, exerciseInfoLl, finishTv, pauseTv, pullDistanceTv, pullTimesTv, stopBg, timeTv,
          titleTv, totalDistanceCl, totalDurationCl, totalPullTimesCl, trainingChart, trainingLl);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable. This line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers need not catch it, and a layout that lacks a
    // view fails here at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
