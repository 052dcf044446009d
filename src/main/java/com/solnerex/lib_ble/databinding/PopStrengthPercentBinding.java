/*
 * Binds the pop_strength_percent layout, holding its ConstraintLayout root with a Button, an
 * ImageView, a TextView and a RulerView. inflate creates the tree from the layout and routes it
 * through bind, which finds the four children by ID and returns the binding, or throws naming the
 * first ID it could not find.
 */
package com.solnerex.lib_ble.databinding;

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

import com.solnerex.baselibrary.widget.RulerView;
import com.solnerex.lib_ble.R;

public final class PopStrengthPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final RulerView ruleView;

  private PopStrengthPercentBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmBtn,
      @NonNull ImageView popClose, @NonNull TextView popTitle, @NonNull RulerView ruleView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.popClose = popClose;
    this.popTitle = popTitle;
    this.ruleView = ruleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStrengthPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStrengthPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_strength_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStrengthPercentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: confirmBtn, popClose, popTitle, ruleView. Each assigns id first,
    // so a break carries the failing ID to the throw; a layout lacking popTitle ends the search
    // there without checking ruleView.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.popClose;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.ruleView;
      RulerView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new PopStrengthPercentBinding((ConstraintLayout) rootView, confirmBtn, popClose,
          popTitle, ruleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
