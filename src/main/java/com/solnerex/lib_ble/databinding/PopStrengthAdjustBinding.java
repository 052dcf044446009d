/*
 * Binds the pop_strength_adjust layout, exposing its ConstraintLayout root and eight children as
 * final fields: two TextViews, a LinearLayout, a Button, a CurvesView, an ImageView, a RulerView
 * and a CheckBox. Callers either inflate the layout through one of the inflate overloads or hand
 * an existing tree to bind. bind checks the children one after another in the order declared, and
 * a binding is created only if every one was found, so the fields are never null after
 * construction.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.CurvesView;
import com.solnerex.baselibrary.widget.RulerView;
import com.solnerex.lib_ble.R;

public final class PopStrengthAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustConstantTv;

  @NonNull
  public final TextView adjustCurveTv;

  @NonNull
  public final LinearLayout adjustLl;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final CurvesView curView;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final RulerView ruleView;

  @NonNull
  public final CheckBox syncAllCheck;

  private PopStrengthAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustConstantTv, @NonNull TextView adjustCurveTv,
      @NonNull LinearLayout adjustLl, @NonNull Button confirmBtn, @NonNull CurvesView curView,
      @NonNull ImageView popClose, @NonNull RulerView ruleView, @NonNull CheckBox syncAllCheck) {
    this.rootView = rootView;
    this.adjustConstantTv = adjustConstantTv;
    this.adjustCurveTv = adjustCurveTv;
    this.adjustLl = adjustLl;
    this.confirmBtn = confirmBtn;
    this.curView = curView;
    this.popClose = popClose;
    this.ruleView = ruleView;
    this.syncAllCheck = syncAllCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStrengthAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStrengthAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params. The
    // addView that follows attaches it only on request, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.pop_strength_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStrengthAdjustBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit, and leaving it through break is
    // the only way to reach the throw below. With a layout missing both curView and ruleView, the
    // search stops at curView, so only that ID is reported.
    missingId: {
      id = R.id.adjustConstantTv;
      TextView adjustConstantTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustConstantTv == null) {
        break missingId;
      }

      id = R.id.adjustCurveTv;
      TextView adjustCurveTv = ViewBindings.findChildViewById(rootView, id);
      if (adjustCurveTv == null) {
        break missingId;
      }

      id = R.id.adjustLl;
      LinearLayout adjustLl = ViewBindings.findChildViewById(rootView, id);
      if (adjustLl == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.curView;
      CurvesView curView = ViewBindings.findChildViewById(rootView, id);
      if (curView == null) {
        break missingId;
      }

      id = R.id.popClose;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.ruleView;
      RulerView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.syncAllCheck;
      CheckBox syncAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (syncAllCheck == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new PopStrengthAdjustBinding((ConstraintLayout) rootView, adjustConstantTv,
          adjustCurveTv, adjustLl, confirmBtn, curView, popClose, ruleView, syncAllCheck);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
