/*
 * Gives typed references to the device connect screen's thirteen child views so callers can use
 * them without repeated lookups. A caller either inflates the layout through an inflate overload,
 * which ends in bind, or passes an already inflated root straight to bind. bind finds every
 * required child by id in a fixed order and builds the object only when all of them exist.
 * Otherwise it throws and names the first id it could not find. All fields are final and point
 * into the single root that getRoot returns.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.baselibrary.widget.wave.WaveView;
import com.solnerex.lib_ble.R;

public final class ActivityDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so a whole set of views can be shown or hidden in one call.
   */
  @NonNull
  public final Group courseGroup;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final HeaderBar headBar;

  /**
   * Also a Group, so its visibility applies to each view it references rather than to one widget.
   */
  @NonNull
  public final Group notFoundGroup;

  @NonNull
  public final View notFoundSpace;

  @NonNull
  public final TextView notFoundTv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WaveView waveView;

  private ActivityDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group courseGroup, @NonNull RecyclerView courseRv, @NonNull TextView courseTv,
      @NonNull RecyclerView deviceList, @NonNull TextView errorTipTv, @NonNull HeaderBar headBar,
      @NonNull Group notFoundGroup, @NonNull View notFoundSpace, @NonNull TextView notFoundTv,
      @NonNull View splitLine, @NonNull TextView tipTv, @NonNull TextView titleTv,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.courseGroup = courseGroup;
    this.courseRv = courseRv;
    this.courseTv = courseTv;
    this.deviceList = deviceList;
    this.errorTipTv = errorTipTv;
    this.headBar = headBar;
    this.notFoundGroup = notFoundGroup;
    this.notFoundSpace = notFoundSpace;
    this.notFoundTv = notFoundTv;
    this.splitLine = splitLine;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. Attach
    // stays false because inflating with attach set returns the parent, not the new root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_device_connect, parent, false);
    // When attachToParent is true the parent must be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConnectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before it searches, so a break leaves id on the missing view. For
    // example, if headBar is absent, the checks stop after five successes and the message names
    // headBar's resource.
    missingId: {
      id = R.id.courseGroup;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id.
      Group courseGroup = ViewBindings.findChildViewById(rootView, id);
      if (courseGroup == null) {
        break missingId;
      }

      id = R.id.courseRv;
      RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.courseTv;
      TextView courseTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.errorTipTv;
      TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeaderBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.notFoundGroup;
      Group notFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (notFoundGroup == null) {
        break missingId;
      }

      id = R.id.notFoundSpace;
      View notFoundSpace = ViewBindings.findChildViewById(rootView, id);
      if (notFoundSpace == null) {
        break missingId;
      }

      id = R.id.notFoundTv;
      TextView notFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTv == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityDeviceConnectBinding((ConstraintLayout) rootView, courseGroup, courseRv,
          courseTv, deviceList, errorTipTv, headBar, notFoundGroup, notFoundSpace, notFoundTv,
          splitLine, tipTv, titleTv, waveView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
