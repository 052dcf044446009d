/*
 * Binds the training device item layout, a ConstraintLayout with seven required children, to typed
 * fields. Two of these fields are DonutProgress widgets from the base library. inflate builds the
 * view tree and routes the root through bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one absent. On success it casts the root and stores every
 * child in the constructor's parameter order.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.circleprogress.DonutProgress;
import com.solnerex.plan.R;

public final class ItemTrainingDevicePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final DonutProgress deviceTem;

  /**
   * Held as a DonutProgress, not a TextView, so callers must use that widget's API for it.
   */
  @NonNull
  public final DonutProgress lastPowerTv;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView powerTitleTv;

  @NonNull
  public final TextView reConnectTv;

  @NonNull
  public final TextView temTitleTv;

  /**
   * Private: instances exist only through bind, which hands in non-null views for every field.
   */
  private ItemTrainingDevicePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull DonutProgress deviceTem,
      @NonNull DonutProgress lastPowerTv, @NonNull View middleLine,
      @NonNull TextView powerTitleTv, @NonNull TextView reConnectTv,
      @NonNull TextView temTitleTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.deviceTem = deviceTem;
    this.lastPowerTv = lastPowerTv;
    this.middleLine = middleLine;
    this.powerTitleTv = powerTitleTv;
    this.reConnectTv = reConnectTv;
    this.temTitleTv = temTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingDevicePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDevicePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params and still returns the root
    // for bind. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_training_device_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingDevicePlanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.deviceTem;
      // The result is cast to DonutProgress on assignment. A view of another class under this id
      // throws ClassCastException here instead of the missing-id exception.
      DonutProgress deviceTem = ViewBindings.findChildViewById(rootView, id);
      if (deviceTem == null) {
        break missingId;
      }

      id = R.id.lastPowerTv;
      DonutProgress lastPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPowerTv == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.powerTitleTv;
      TextView powerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTitleTv == null) {
        break missingId;
      }

      id = R.id.reConnectTv;
      TextView reConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (reConnectTv == null) {
        break missingId;
      }

      id = R.id.temTitleTv;
      TextView temTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (temTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ItemTrainingDevicePlanBinding((ConstraintLayout) rootView, deviceNameTv, deviceTem,
          lastPowerTv, middleLine, powerTitleTv, reConnectTv, temTitleTv);
    }
    // After a break, id holds the lookup that failed. For example, a missing reConnectTv means the
    // five earlier ids were found and the message carries reConnectTv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
