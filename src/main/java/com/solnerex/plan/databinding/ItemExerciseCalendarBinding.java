/*
 * Binds the exercise calendar item layout, a LinearLayout with seven required child views, to
 * typed fields so callers skip findViewById. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks each child up by id in a fixed order and constructs the object only
 * when all seven are found. On the first miss it stops and throws a NullPointerException naming
 * that id, so a layout that drifts from this class fails at bind time rather than on first use of
 * a field.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemExerciseCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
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

  @NonNull
  public final TextView tvDelete;

  private ItemExerciseCalendarBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView customTagIv, @NonNull ImageFilterView planCoverIv,
      @NonNull TextView planInfoTv, @NonNull TextView planNameTv,
      @NonNull ImageView trainingStateIv, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.customTagIv = customTagIv;
    this.planCoverIv = planCoverIv;
    this.planInfoTv = planInfoTv;
    this.planNameTv = planNameTv;
    this.trainingStateIv = trainingStateIv;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent
    // while still returning the root itself. addView then attaches it by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_exercise_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.customTagIv;
      // The generic lookup's result is cast to ImageView on assignment, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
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

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails if the layout's top element
      // is not a LinearLayout.
      return new ItemExerciseCalendarBinding((LinearLayout) rootView, bottomLine, customTagIv,
          planCoverIv, planInfoTv, planNameTv, trainingStateIv, tvDelete);
    }
    // After a break, id still holds the lookup that failed. For example, if customTagIv is
    // missing, bottomLine was already found and the message names customTagIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
