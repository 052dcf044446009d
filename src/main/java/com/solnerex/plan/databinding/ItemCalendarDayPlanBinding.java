/*
 * Binds the two views of the item_calendar_day_plan layout: a date label and a finish image inside
 * a ConstraintLayout root. inflate builds the layout and passes it to bind, which finds both
 * children or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemCalendarDayPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView finishIv;

  /**
   * All three references are non-null by the time this runs, because bind returns early on no path
   * other than success.
   */
  private ItemCalendarDayPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView finishIv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.finishIv = finishIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    // With only two lookups, dateTv is the one reported if both views are missing.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.finishIv;
      ImageView finishIv = ViewBindings.findChildViewById(rootView, id);
      if (finishIv == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a ConstraintLayout.
      return new ItemCalendarDayPlanBinding((ConstraintLayout) rootView, dateTv, finishIv);
    }
    // getResourceName gives the readable entry name for the failed ID, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
