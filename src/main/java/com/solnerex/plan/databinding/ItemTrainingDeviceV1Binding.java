/*
 * Holds typed references to the views of the item_training_device_v1 layout so callers can reach
 * them without their own id lookups. Both inflate methods end in bind, which looks up eight child
 * views by id in a fixed order and stops at the first one that is absent. The resulting object
 * keeps the root and the eight references in final fields, set once in the private constructor.
 * Because only bind creates instances, every public field is non-null once an object exists.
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

/**
 * 训练-设备列表
 */
public final class ItemTrainingDeviceV1Binding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView deviceNameTv;

  @NonNull public final TextView deviceStrengthTv;

  @NonNull public final DonutProgress deviceTem;

  /**
   * Declared as DonutProgress rather than TextView, despite the Tv suffix.
   */
  @NonNull public final DonutProgress lastPowerTv;

  @NonNull public final View middleLine;

  @NonNull public final TextView powerTitleTv;

  @NonNull public final TextView reConnectTv;

  @NonNull public final TextView temTitleTv;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ItemTrainingDeviceV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull TextView deviceStrengthTv,
      @NonNull DonutProgress deviceTem, @NonNull DonutProgress lastPowerTv,
      @NonNull View middleLine, @NonNull TextView powerTitleTv, @NonNull TextView reConnectTv,
      @NonNull TextView temTitleTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.deviceStrengthTv = deviceStrengthTv;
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
  public static ItemTrainingDeviceV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params generated from a
    // parent and stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDeviceV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies the root's layout params
    // and inflate returns the layout root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_training_device_v1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingDeviceV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before searching, so when a lookup returns null the labelled break
    // leaves id holding exactly that view's id for the message below, and no later lookup runs.
    missingId: {
      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.deviceStrengthTv;
      TextView deviceStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStrengthTv == null) {
        break missingId;
      }

      id = R.id.deviceTem;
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after all eight lookups succeed.
      return new ItemTrainingDeviceV1Binding((ConstraintLayout) rootView, deviceNameTv,
          deviceStrengthTv, deviceTem, lastPowerTv, middleLine, powerTitleTv, reConnectTv,
          temTitleTv);
    }
    // Example: if deviceTem is absent, id is R.id.deviceTem and the message ends with its full
    // resource name in package:id/deviceTem form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
