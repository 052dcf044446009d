/*
 * Wraps the item_training_reconnect layout: inflate creates the view tree and hands it to bind,
 * which resolves six child views by id and builds an instance only when every one is found. The
 * instance keeps those views and the ConstraintLayout root in final fields that never change after
 * construction. A missing view ends binding with a NullPointerException naming the absent id, so a
 * layout edit that drops or renames one of these ids fails at bind time rather than later.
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

import com.solnerex.baselibrary.widget.smartloadview.SmartLoadingView;
import com.solnerex.plan.R;

/**
 * 重新连接设备
 */
public final class ItemTrainingReconnectBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Declared as SmartLoadingView, not TextView, despite the Tv suffix.
   */
  @NonNull public final SmartLoadingView deviceClickTv;

  @NonNull public final ImageFilterView mDeviceIv;

  @NonNull public final TextView mDeviceNameTv;

  @NonNull public final TextView mDevicePowerTv;

  @NonNull public final TextView mDeviceTemTv;

  @NonNull public final View splitView;

  /**
   * Reachable only from bind, which guarantees none of the arguments is null.
   */
  private ItemTrainingReconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartLoadingView deviceClickTv, @NonNull ImageFilterView mDeviceIv,
      @NonNull TextView mDeviceNameTv, @NonNull TextView mDevicePowerTv,
      @NonNull TextView mDeviceTemTv, @NonNull View splitView) {
    this.rootView = rootView;
    this.deviceClickTv = deviceClickTv;
    this.mDeviceIv = mDeviceIv;
    this.mDeviceNameTv = mDeviceNameTv;
    this.mDevicePowerTv = mDevicePowerTv;
    this.mDeviceTemTv = mDeviceTemTv;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and its root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is used only for layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_training_reconnect, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingReconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: deviceClickTv first, splitView last. The first null breaks out
    // with id still set to the id just tried.
    missingId: {
      id = R.id.deviceClickTv;
      SmartLoadingView deviceClickTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceClickTv == null) {
        break missingId;
      }

      id = R.id.mDeviceIv;
      ImageFilterView mDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceIv == null) {
        break missingId;
      }

      id = R.id.mDeviceNameTv;
      TextView mDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.mDevicePowerTv;
      TextView mDevicePowerTv = ViewBindings.findChildViewById(rootView, id);
      if (mDevicePowerTv == null) {
        break missingId;
      }

      id = R.id.mDeviceTemTv;
      TextView mDeviceTemTv = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceTemTv == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout; this cast runs only after
      // all six views are found.
      return new ItemTrainingReconnectBinding((ConstraintLayout) rootView, deviceClickTv, mDeviceIv,
          mDeviceNameTv, mDevicePowerTv, mDeviceTemTv, splitView);
    }
    // For a missing mDevicePowerTv the message ends with package:id/mDevicePowerTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
