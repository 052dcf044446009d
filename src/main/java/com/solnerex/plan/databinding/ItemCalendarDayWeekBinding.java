/*
 * Holds the four child views of the item_calendar_day_week layout: date and weekday labels plus
 * two ImageFilterView indicators under a ConstraintLayout root. Creation goes through inflate,
 * which hands the root to bind, or through bind directly on an existing tree. bind checks dateTv,
 * pointBottomIv, todayIv and weekTv in that order and throws on the first that cannot be found.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemCalendarDayWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * pointBottomIv and todayIv are both ImageFilterView, so the views behind these IDs must be that
   * ConstraintLayout class or a subclass of it.
   */
  @NonNull
  public final ImageFilterView pointBottomIv;

  @NonNull
  public final ImageFilterView todayIv;

  @NonNull
  public final TextView weekTv;

  private ItemCalendarDayWeekBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageFilterView pointBottomIv, @NonNull ImageFilterView todayIv,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.pointBottomIv = pointBottomIv;
    this.todayIv = todayIv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes are resolved; attaching, when
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.item_calendar_day_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayWeekBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    // A failed lookup leaves the block with id set to that view's ID, which skips the construction
    // and reaches the throw.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.pointBottomIv;
      ImageFilterView pointBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (pointBottomIv == null) {
        break missingId;
      }

      id = R.id.todayIv;
      ImageFilterView todayIv = ViewBindings.findChildViewById(rootView, id);
      if (todayIv == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed.
      return new ItemCalendarDayWeekBinding((ConstraintLayout) rootView, dateTv, pointBottomIv,
          todayIv, weekTv);
    }
    // This is reached only after a failed lookup, never after a successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
