/*
 * Wraps the item_my_device layout, rooted in a ConstraintLayout, in an object whose fields hold
 * its ten required views. inflate builds the layout and hands its root to bind, which looks the
 * views up by id in a fixed order. bind either returns a filled instance or throws, naming the
 * first id it could not find.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.smartloadview.SmartLoadingView;
import com.solnerex.community.R;

public final class ItemMyDeviceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout once every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceIv;

  /**
   * Typed as SmartLoadingView, so the lookup throws ClassCastException if the layout puts a
   * different view class under this id.
   */
  @NonNull
  public final SmartLoadingView deviceClickTv;

  /**
   * Group is a ConstraintLayout helper view with its own id, so bind finds it and requires it like
   * any other child.
   */
  @NonNull
  public final Group deviceGroup;

  @NonNull
  public final Group deviceHeartGroup;

  @NonNull
  public final ImageView deviceUpdateIv;

  @NonNull
  public final ImageFilterView mDeviceIv;

  @NonNull
  public final TextView mDeviceNameTv;

  @NonNull
  public final TextView mDevicePowerTv;

  @NonNull
  public final TextView mDeviceTemTv;

  /**
   * Held only as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View splitView;

  /**
   * Private, so bind is the sole source of instances and every argument has already been checked
   * for null.
   */
  private ItemMyDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addDeviceIv,
      @NonNull SmartLoadingView deviceClickTv, @NonNull Group deviceGroup,
      @NonNull Group deviceHeartGroup, @NonNull ImageView deviceUpdateIv,
      @NonNull ImageFilterView mDeviceIv, @NonNull TextView mDeviceNameTv,
      @NonNull TextView mDevicePowerTv, @NonNull TextView mDeviceTemTv, @NonNull View splitView) {
    this.rootView = rootView;
    this.addDeviceIv = addDeviceIv;
    this.deviceClickTv = deviceClickTv;
    this.deviceGroup = deviceGroup;
    this.deviceHeartGroup = deviceHeartGroup;
    this.deviceUpdateIv = deviceUpdateIv;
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
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root. With
   * attachToParent true, the parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.addDeviceIv;
      TextView addDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceIv == null) {
        break missingId;
      }

      id = R.id.deviceClickTv;
      SmartLoadingView deviceClickTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceClickTv == null) {
        break missingId;
      }

      id = R.id.deviceGroup;
      Group deviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroup == null) {
        break missingId;
      }

      id = R.id.deviceHeartGroup;
      Group deviceHeartGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeartGroup == null) {
        break missingId;
      }

      id = R.id.deviceUpdateIv;
      ImageView deviceUpdateIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateIv == null) {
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

      // Reached only when all ten views were found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemMyDeviceBinding((ConstraintLayout) rootView, addDeviceIv, deviceClickTv,
          deviceGroup, deviceHeartGroup, deviceUpdateIv, mDeviceIv, mDeviceNameTv, mDevicePowerTv,
          mDeviceTemTv, splitView);
    }
    // Example: if the first five lookups succeed and mDeviceIv is absent, id equals
    // R.id.mDeviceIv, and the message names that resource. The remaining four views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
