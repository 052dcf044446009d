/*
 * Binds the finished-exercise calendar item layout, a ConstraintLayout with six required child
 * views, to typed public fields. inflate builds the view tree and always finishes through bind.
 * bind checks the children one by one, in a fixed order, and throws a NullPointerException naming
 * the first id it cannot find. Only when every lookup succeeds does it cast the root and build the
 * binding.
 */
package com.solnerex.plan.databinding;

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

import com.solnerex.plan.R;

public final class ItemExerciseCalendarFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView customTagIv;

  @NonNull
  public final ImageFilterView planCoverIv;

  @NonNull
  public final TextView planInfoTv;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final ImageView trainingStateIv;

  /**
   * Private, so instances come only from bind, which has already confirmed that every field it
   * passes is non-null.
   */
  private ItemExerciseCalendarFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView customTagIv,
      @NonNull ImageFilterView planCoverIv, @NonNull TextView planInfoTv,
      @NonNull TextView planNameTv, @NonNull ImageView trainingStateIv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.customTagIv = customTagIv;
    this.planCoverIv = planCoverIv;
    this.planInfoTv = planInfoTv;
    this.planNameTv = planNameTv;
    this.trainingStateIv = trainingStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseCalendarFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseCalendarFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned even when it is attached, because bind needs the item view
    // itself and not the parent.
    View root = inflater.inflate(R.layout.item_exercise_calendar_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseCalendarFinishedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById returns null when no view under the root carries the id. It does not
      // throw, which is what lets each step break out of the labeled block.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.customTagIv;
      ImageView customTagIv = ViewBindings.findChildViewById(rootView, id);
      if (customTagIv == null) {
        break missingId;
      }

      id = R.id.planCoverIv;
      ImageFilterView planCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (planCoverIv == null) {
        break missingId;
      }

      id = R.id.planInfoTv;
      TextView planInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (planInfoTv == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.trainingStateIv;
      ImageView trainingStateIv = ViewBindings.findChildViewById(rootView, id);
      if (trainingStateIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the field. A different top element throws
      // ClassCastException here, after all child checks pass.
      return new ItemExerciseCalendarFinishedBinding((ConstraintLayout) rootView, bottomLine,
          customTagIv, planCoverIv, planInfoTv, planNameTv, trainingStateIv);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if trainingStateIv is missing, the five earlier lookups passed and id was last set to
    // R.id.trainingStateIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
