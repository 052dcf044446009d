/*
 * Binds the exercise history item layout, a ConstraintLayout with sixteen required children, to
 * typed fields. These include text views, a ConstraintLayout Group, a Guideline and a plain View.
 * inflate builds the tree and hands the root to bind. bind looks up each id in turn inside a
 * labeled block and breaks out at the first miss. It then reports that id by resource name in a
 * NullPointerException. The constructor runs only when every lookup succeeds, so no public field
 * is ever null.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemExerciseHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView caloriesTitle;

  @NonNull
  public final TextView caloriesTv;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, so one
   * call can show or hide that set of views together.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationTv;

  /**
   * Typed as View, so whatever widget the layout uses under this id passes the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View expandBtn;

  /**
   * A Guideline is a positioning helper that is not drawn. It is still bound like any other child
   * with an id, so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView timesTitle;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView trainCaloriesTv;

  @NonNull
  public final TextView trainNameTv;

  @NonNull
  public final TextView trainTimeTv;

  @NonNull
  public final ImageView trainTypeIv;

  /**
   * Private: only bind creates instances, and only after all sixteen lookups have succeeded.
   */
  private ItemExerciseHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView caloriesTitle, @NonNull TextView caloriesTv, @NonNull Group dataGroup,
      @NonNull TextView distanceTitle, @NonNull TextView distanceTv,
      @NonNull TextView durationTitle, @NonNull TextView durationTv, @NonNull View expandBtn,
      @NonNull Guideline guideline, @NonNull TextView timesTitle, @NonNull TextView timesTv,
      @NonNull TextView trainCaloriesTv, @NonNull TextView trainNameTv,
      @NonNull TextView trainTimeTv, @NonNull ImageView trainTypeIv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.caloriesTitle = caloriesTitle;
    this.caloriesTv = caloriesTv;
    this.dataGroup = dataGroup;
    this.distanceTitle = distanceTitle;
    this.distanceTv = distanceTv;
    this.durationTitle = durationTitle;
    this.durationTv = durationTv;
    this.expandBtn = expandBtn;
    this.guideline = guideline;
    this.timesTitle = timesTitle;
    this.timesTv = timesTv;
    this.trainCaloriesTv = trainCaloriesTv;
    this.trainNameTv = trainNameTv;
    this.trainTimeTv = trainTimeTv;
    this.trainTypeIv = trainTypeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent create layout params for the root, and
    // inflate returns the root rather than the parent. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_exercise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgView;
      // The lookups run in alphabetical order of id name. The first missing one decides which name
      // the exception reports, even if later ones are missing too.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.caloriesTitle;
      TextView caloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTitle == null) {
        break missingId;
      }

      id = R.id.caloriesTv;
      TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.dataGroup;
      // Group is a View subclass, so the same lookup finds it like any widget. A view of another
      // class under this id throws ClassCastException at this assignment.
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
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

      id = R.id.expandBtn;
      View expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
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

      id = R.id.trainCaloriesTv;
      TextView trainCaloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (trainCaloriesTv == null) {
        break missingId;
      }

      id = R.id.trainNameTv;
      TextView trainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (trainNameTv == null) {
        break missingId;
      }

      id = R.id.trainTimeTv;
      TextView trainTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTv == null) {
        break missingId;
      }

      id = R.id.trainTypeIv;
      ImageView trainTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (trainTypeIv == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. Many of them share the
      // TextView type, so a swap would still compile but fill the wrong fields.
      return new ItemExerciseHistoryBinding((ConstraintLayout) rootView, bgView, caloriesTitle,
          caloriesTv, dataGroup, distanceTitle, distanceTv, durationTitle, durationTv, expandBtn,
          guideline, timesTitle, timesTv, trainCaloriesTv, trainNameTv, trainTimeTv, trainTypeIv);
    }
    // If both distanceTv and timesTv are missing, the break at distanceTv leaves id set to
    // R.id.distanceTv, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
