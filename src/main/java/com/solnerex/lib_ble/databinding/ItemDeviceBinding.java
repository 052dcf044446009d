/*
 * Binds one device list row: an icon, a name, a progress text and an inner LinearLayout named
 * translationView, all under a LinearLayout root. Callers inflate the row or bind an existing
 * root. bind checks the four ids in order and throws, naming the first missing one, so the object
 * exists only when all four views are found.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.lib_ble.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * A TextView despite its name, so any progress is shown as text and not through a progress bar
   * widget.
   */
  @NonNull
  public final TextView progress;

  /**
   * A LinearLayout nested inside the root; it is a separate view from the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout translationView;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIconIv,
      @NonNull TextView deviceNameTv, @NonNull TextView progress,
      @NonNull LinearLayout translationView) {
    this.rootView = rootView;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.progress = progress;
    this.translationView = translationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params; attachment stays off here so that the row root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before it searches, so for example a missing progress view leaves id on
    // progress and the message names it.
    missingId: {
      id = R.id.deviceIconIv;
      ImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.translationView;
      LinearLayout translationView = ViewBindings.findChildViewById(rootView, id);
      if (translationView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemDeviceBinding((LinearLayout) rootView, deviceIconIv, deviceNameTv, progress,
          translationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
