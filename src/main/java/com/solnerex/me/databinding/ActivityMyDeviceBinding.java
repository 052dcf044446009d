/*
 * Gives typed access to the activity_my_device views. Either inflate overload builds the tree and
 * passes its root to bind. bind can also take a tree inflated elsewhere, and it finds every
 * required child by id or throws. The deviceInfo and noDevice children are wrapped in nested
 * binding classes rather than kept as raw views.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.me.R;

public final class ActivityMyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDeviceInfoBinding deviceInfo;

  @NonNull
  public final HeaderBar mHeadBar;

  @NonNull
  public final LayoutNoDeviceBinding noDevice;

  private ActivityMyDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDeviceInfoBinding deviceInfo, @NonNull HeaderBar mHeadBar,
      @NonNull LayoutNoDeviceBinding noDevice) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.mHeadBar = mHeadBar;
    this.noDevice = noDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own top view rather than
    // the parent, and that top view is what bind casts. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.deviceInfo;
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      // Inner views of the included layout are reached through this nested binding, not through
      // this class.
      LayoutDeviceInfoBinding binding_deviceInfo = LayoutDeviceInfoBinding.bind(deviceInfo);

      id = R.id.mHeadBar;
      HeaderBar mHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeadBar == null) {
        break missingId;
      }

      id = R.id.noDevice;
      View noDevice = ViewBindings.findChildViewById(rootView, id);
      if (noDevice == null) {
        break missingId;
      }
      LayoutNoDeviceBinding binding_noDevice = LayoutNoDeviceBinding.bind(noDevice);

      // The cast needs a LinearLayout root; bind given a root of any other type throws
      // ClassCastException here.
      return new ActivityMyDeviceBinding((LinearLayout) rootView, binding_deviceInfo, mHeadBar,
          binding_noDevice);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null, named here in
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
