/*
 * Holds typed references to the twenty required child views of the layout_device_info layout, plus
 * its LinearLayout root. Control flows from either inflate overload into bind, which can also be
 * called on an existing view. bind looks up each child by ID in a fixed order and casts the root.
 * It builds the binding only when every lookup succeeds, and otherwise throws naming the first ID
 * it could not find. No state is shared between instances, and each reference is final.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class LayoutDeviceInfoBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout there. It is returned unchanged by
   * getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the framework android.widget.Switch. If the layout declares a different
   * class under this ID, that mismatch is not caught where this binding assigns it.
   */
  @NonNull
  public final Switch autoSwitch;

  @NonNull
  public final TextView deleteDeviceTip;

  /**
   * The RelativeLayout fields are separate references from the TextView fields with similar
   * prefixes. Each is looked up on its own ID, and none is derived from another.
   */
  @NonNull
  public final RelativeLayout deviceDataRl;

  @NonNull
  public final RelativeLayout deviceInfoRl;

  @NonNull
  public final TextView deviceInfoTv;

  @NonNull
  public final RelativeLayout deviceNameRl;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RelativeLayout devicePowerRl;

  @NonNull
  public final TextView devicePowerTv;

  @NonNull
  public final RelativeLayout deviceSerialRl;

  @NonNull
  public final TextView deviceSerialTv;

  @NonNull
  public final TextView deviceStateTv;

  @NonNull
  public final RelativeLayout deviceTemRl;

  @NonNull
  public final TextView deviceTemTv;

  @NonNull
  public final RelativeLayout deviceUpdateRl;

  @NonNull
  public final TextView deviceVersionCodeTv;

  @NonNull
  public final RelativeLayout deviceVersionRl;

  @NonNull
  public final TextView reConnectTv;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final TextView updateTv;

  /**
   * Takes the twenty children positionally, in the same alphabetical order as the fields. Most
   * share the types TextView or RelativeLayout, so the compiler would not catch two of them
   * swapped, and this order must stay in step with the call in bind.
   */
  private LayoutDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull Switch autoSwitch,
      @NonNull TextView deleteDeviceTip, @NonNull RelativeLayout deviceDataRl,
      @NonNull RelativeLayout deviceInfoRl, @NonNull TextView deviceInfoTv,
      @NonNull RelativeLayout deviceNameRl, @NonNull TextView deviceNameTv,
      @NonNull RelativeLayout devicePowerRl, @NonNull TextView devicePowerTv,
      @NonNull RelativeLayout deviceSerialRl, @NonNull TextView deviceSerialTv,
      @NonNull TextView deviceStateTv, @NonNull RelativeLayout deviceTemRl,
      @NonNull TextView deviceTemTv, @NonNull RelativeLayout deviceUpdateRl,
      @NonNull TextView deviceVersionCodeTv, @NonNull RelativeLayout deviceVersionRl,
      @NonNull TextView reConnectTv, @NonNull ImageView updateIv, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.deleteDeviceTip = deleteDeviceTip;
    this.deviceDataRl = deviceDataRl;
    this.deviceInfoRl = deviceInfoRl;
    this.deviceInfoTv = deviceInfoTv;
    this.deviceNameRl = deviceNameRl;
    this.deviceNameTv = deviceNameTv;
    this.devicePowerRl = devicePowerRl;
    this.devicePowerTv = devicePowerTv;
    this.deviceSerialRl = deviceSerialRl;
    this.deviceSerialTv = deviceSerialTv;
    this.deviceStateTv = deviceStateTv;
    this.deviceTemRl = deviceTemRl;
    this.deviceTemTv = deviceTemTv;
    this.deviceUpdateRl = deviceUpdateRl;
    this.deviceVersionCodeTv = deviceVersionCodeTv;
    this.deviceVersionRl = deviceVersionRl;
    this.reConnectTv = reConnectTv;
    this.updateIv = updateIv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against one, so the caller
    // supplies layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so its return value is the layout's own
    // root rather than parent. Attaching happens by hand only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if autoSwitch, deleteDeviceTip and deviceDataRl are found but deviceInfoRl is not,
    // id holds R.id.deviceInfoRl at the break. That ID becomes the one reported, and the remaining
    // sixteen lookups are skipped.
    missingId: {
      id = R.id.autoSwitch;
      Switch autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.deleteDeviceTip;
      TextView deleteDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceTip == null) {
        break missingId;
      }

      id = R.id.deviceDataRl;
      RelativeLayout deviceDataRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataRl == null) {
        break missingId;
      }

      // deviceInfoRl and deviceInfoTv are checked as two independent IDs, so the layout must
      // define both. Finding one says nothing about the other.
      id = R.id.deviceInfoRl;
      RelativeLayout deviceInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRl == null) {
        break missingId;
      }

      id = R.id.deviceInfoTv;
      TextView deviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTv == null) {
        break missingId;
      }

      id = R.id.deviceNameRl;
      RelativeLayout deviceNameRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameRl == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.devicePowerRl;
      RelativeLayout devicePowerRl = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerRl == null) {
        break missingId;
      }

      id = R.id.devicePowerTv;
      TextView devicePowerTv = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerTv == null) {
        break missingId;
      }

      id = R.id.deviceSerialRl;
      RelativeLayout deviceSerialRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialRl == null) {
        break missingId;
      }

      id = R.id.deviceSerialTv;
      TextView deviceSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialTv == null) {
        break missingId;
      }

      // deviceStateTv has no RelativeLayout lookup under a matching name. Only this TextView ID is
      // required for it.
      id = R.id.deviceStateTv;
      TextView deviceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateTv == null) {
        break missingId;
      }

      id = R.id.deviceTemRl;
      RelativeLayout deviceTemRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceTemRl == null) {
        break missingId;
      }

      id = R.id.deviceTemTv;
      TextView deviceTemTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTemTv == null) {
        break missingId;
      }

      id = R.id.deviceUpdateRl;
      RelativeLayout deviceUpdateRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateRl == null) {
        break missingId;
      }

      // deviceVersionCodeTv sorts before deviceVersionRl, so it is checked first. If both are
      // absent, deviceVersionCodeTv is the one named in the exception.
      id = R.id.deviceVersionCodeTv;
      TextView deviceVersionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionCodeTv == null) {
        break missingId;
      }

      id = R.id.deviceVersionRl;
      RelativeLayout deviceVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionRl == null) {
        break missingId;
      }

      id = R.id.reConnectTv;
      TextView reConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (reConnectTv == null) {
        break missingId;
      }

      id = R.id.updateIv;
      ImageView updateIv = ViewBindings.findChildViewById(rootView, id);
      if (updateIv == null) {
        break missingId;
      }

      // This is the last of the twenty checks. Falling past it means every required child was
      // found, and control reaches the constructor instead of the exception.
      id = R.id.updateTv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another type
      // therefore fails with a ClassCastException rather than the missing-view exception.
      return new LayoutDeviceInfoBinding((LinearLayout) rootView, autoSwitch, deleteDeviceTip,
          deviceDataRl, deviceInfoRl, deviceInfoTv, deviceNameRl, deviceNameTv, devicePowerRl,
          devicePowerTv, deviceSerialRl, deviceSerialTv, deviceStateTv, deviceTemRl, deviceTemTv,
          deviceUpdateRl, deviceVersionCodeTv, deviceVersionRl, reConnectTv, updateIv, updateTv);
    }
    // The numeric ID is resolved to its package:type/entry resource name so the message names the
    // absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
