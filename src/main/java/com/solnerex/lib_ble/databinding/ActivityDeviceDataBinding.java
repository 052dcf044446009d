/*
 * Gives typed access to the four text views of the device data layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * each text view by id and either returns an object holding all four or throws, naming the first
 * id it could not find.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.lib_ble.R;

public final class ActivityDeviceDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView pullTimeTv;

  private ActivityDeviceDataBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesTv,
      @NonNull TextView distanceTv, @NonNull TextView durationTv, @NonNull TextView pullTimeTv) {
    this.rootView = rootView;
    this.caloriesTv = caloriesTv;
    this.distanceTv = distanceTv;
    this.durationTv = durationTv;
    this.pullTimeTv = pullTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by hand below, so the inflater
    // returns the new root rather than the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_device_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order and each one sets id first, so if durationTv were missing the
    // message would name durationTv even when pullTimeTv is also missing.
    missingId: {
      id = R.id.caloriesTv;
      TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.pullTimeTv;
      TextView pullTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pullTimeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityDeviceDataBinding((LinearLayout) rootView, caloriesTv, distanceTv,
          durationTv, pullTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
