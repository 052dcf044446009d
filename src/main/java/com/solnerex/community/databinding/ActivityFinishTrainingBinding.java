/*
 * Gives typed access to the views of the activity_finish_training layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, which looks up twenty-three required child ids in a fixed order and hands them to the
 * private constructor. The first id that cannot be found ends the lookups and raises an exception
 * carrying that id's resource name, so no binding is built with a null view. getRoot returns the
 * top ConstraintLayout the binding wraps.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.CircleImageView;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.community.R;
import com.solnerex.community.ui.chart.RoundBarChart;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so the
 * references stay fixed for the binding's life.
 */
public final class ActivityFinishTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bodyIv;

  @NonNull
  public final TextView caloriesUnitTv;

  @NonNull
  public final ImageFilterView cardBgIv;

  @NonNull
  public final TextView chartTitleTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView distanceTitleTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView distanceUnitTv;

  @NonNull
  public final TextView durationTitleTv;

  @NonNull
  public final TextView durationUnitTv;

  @NonNull
  public final RoundBarChart exerciseBarChart;

  @NonNull
  public final TextView exerciseCalories;

  @NonNull
  public final TextView exerciseTimeTv;

  @NonNull
  public final HeaderBar mHead;

  @NonNull
  public final CircleImageView mHeadIv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final ImageFilterView sloganIv;

  @NonNull
  public final TextView timesTitleTv;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView timesUnitTv;

  @NonNull
  public final TextView trainingName;

  private ActivityFinishTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bodyIv, @NonNull TextView caloriesUnitTv,
      @NonNull ImageFilterView cardBgIv, @NonNull TextView chartTitleTv, @NonNull TextView dateTv,
      @NonNull TextView distanceTitleTv, @NonNull TextView distanceTv,
      @NonNull TextView distanceUnitTv, @NonNull TextView durationTitleTv,
      @NonNull TextView durationUnitTv, @NonNull RoundBarChart exerciseBarChart,
      @NonNull TextView exerciseCalories, @NonNull TextView exerciseTimeTv, @NonNull HeaderBar mHead,
      @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv, @NonNull TextView shareBtn,
      @NonNull ConstraintLayout shareView, @NonNull ImageFilterView sloganIv,
      @NonNull TextView timesTitleTv, @NonNull TextView timesTv, @NonNull TextView timesUnitTv,
      @NonNull TextView trainingName) {
    this.rootView = rootView;
    this.bodyIv = bodyIv;
    this.caloriesUnitTv = caloriesUnitTv;
    this.cardBgIv = cardBgIv;
    this.chartTitleTv = chartTitleTv;
    this.dateTv = dateTv;
    this.distanceTitleTv = distanceTitleTv;
    this.distanceTv = distanceTv;
    this.distanceUnitTv = distanceUnitTv;
    this.durationTitleTv = durationTitleTv;
    this.durationUnitTv = durationUnitTv;
    this.exerciseBarChart = exerciseBarChart;
    this.exerciseCalories = exerciseCalories;
    this.exerciseTimeTv = exerciseTimeTv;
    this.mHead = mHead;
    this.mHeadIv = mHeadIv;
    this.mNameTv = mNameTv;
    this.shareBtn = shareBtn;
    this.shareView = shareView;
    this.sloganIv = sloganIv;
    this.timesTitleTv = timesTitleTv;
    this.timesTv = timesTv;
    this.timesUnitTv = timesUnitTv;
    this.trainingName = trainingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and the root is added by hand, so bind receives the layout's own root
    // rather than the parent LayoutInflater would return.
    View root = inflater.inflate(R.layout.activity_finish_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishTrainingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups follow field order, so if several views are missing only the earliest is reported.
    // With chartTitleTv and trainingName both absent, for example, the message names chartTitleTv.
    missingId: {
      // Assigning id before each lookup keeps the failing id in id when the block breaks.
      id = R.id.bodyIv;
      ImageView bodyIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyIv == null) {
        break missingId;
      }

      id = R.id.caloriesUnitTv;
      TextView caloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.cardBgIv;
      ImageFilterView cardBgIv = ViewBindings.findChildViewById(rootView, id);
      if (cardBgIv == null) {
        break missingId;
      }

      id = R.id.chartTitleTv;
      TextView chartTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTitleTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.distanceTitleTv;
      TextView distanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitleTv == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distanceUnitTv;
      TextView distanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTv == null) {
        break missingId;
      }

      id = R.id.durationTitleTv;
      TextView durationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleTv == null) {
        break missingId;
      }

      id = R.id.durationUnitTv;
      TextView durationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (durationUnitTv == null) {
        break missingId;
      }

      id = R.id.exerciseBarChart;
      RoundBarChart exerciseBarChart = ViewBindings.findChildViewById(rootView, id);
      if (exerciseBarChart == null) {
        break missingId;
      }

      id = R.id.exerciseCalories;
      TextView exerciseCalories = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCalories == null) {
        break missingId;
      }

      id = R.id.exerciseTimeTv;
      TextView exerciseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeTv == null) {
        break missingId;
      }

      id = R.id.mHead;
      HeaderBar mHead = ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.mHeadIv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareView;
      ConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.sloganIv;
      ImageFilterView sloganIv = ViewBindings.findChildViewById(rootView, id);
      if (sloganIv == null) {
        break missingId;
      }

      id = R.id.timesTitleTv;
      TextView timesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTitleTv == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.timesUnitTv;
      TextView timesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (timesUnitTv == null) {
        break missingId;
      }

      id = R.id.trainingName;
      TextView trainingName = ViewBindings.findChildViewById(rootView, id);
      if (trainingName == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found their views.
      return new ActivityFinishTrainingBinding((ConstraintLayout) rootView, bodyIv, caloriesUnitTv,
          cardBgIv, chartTitleTv, dateTv, distanceTitleTv, distanceTv, distanceUnitTv,
          durationTitleTv, durationUnitTv, exerciseBarChart, exerciseCalories, exerciseTimeTv, mHead,
          mHeadIv, mNameTv, shareBtn, shareView, sloganIv, timesTitleTv, timesTv, timesUnitTv,
          trainingName);
    }
    // Executes only after a break, and getResourceName expands the failing id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no throws clause is needed on bind or inflate. A layout without a required
    // view fails at binding time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
