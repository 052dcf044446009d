/*
 * Binds the pop_connect_device layout, exposing its ConstraintLayout root plus a RecyclerView, two
 * ImageViews and a WaveView as final fields. The inflate overloads create the tree from the layout
 * resource and delegate to bind, which checks each required child in turn and builds the binding
 * only when all four are found.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.wave.WaveView;
import com.solnerex.lib_ble.R;

public final class PopConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final ImageView popRefresh;

  @NonNull
  public final WaveView waveView;

  private PopConnectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull ImageView popClose,
      @NonNull ImageView popRefresh, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.popClose = popClose;
    this.popRefresh = popRefresh;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_connect_device, parent, false);
    // This branch runs only when attachToParent is true, so a caller passing true must also supply
    // a non-null parent or the addView call fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first miss breaks out of this
    // block with id still pointing at that view; for example, a layout lacking popRefresh exits
    // with id = R.id.popRefresh, and the message names it.
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.popClose;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.popRefresh;
      ImageView popRefresh = ViewBindings.findChildViewById(rootView, id);
      if (popRefresh == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PopConnectDeviceBinding((ConstraintLayout) rootView, deviceList, popClose,
          popRefresh, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
