/*
 * Binds a popup layout with a LinearLayout root and five text views: title, content, tip and two
 * that serve as cancel and confirm controls. Callers inflate the layout or bind an existing root.
 * bind finds each view by id in order and throws, naming the first one missing, so the object
 * exists only when all five are present.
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

public final class PopBleDisconnectTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * A plain TextView used as a control, so click handling has to be attached to it by the caller.
   */
  @NonNull
  public final TextView mCancelBtn;

  @NonNull
  public final TextView mConfirmBtn;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private PopBleDisconnectTipBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView mCancelBtn, @NonNull TextView mConfirmBtn, @NonNull TextView tipTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.mCancelBtn = mCancelBtn;
    this.mConfirmBtn = mConfirmBtn;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBleDisconnectTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBleDisconnectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing attach as false keeps the return value the
    // popup root, and a true attachToParent needs a non-null parent for the manual add.
    View root = inflater.inflate(R.layout.pop_ble_disconnect_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBleDisconnectTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is contentTv, mCancelBtn, mConfirmBtn, tipTv, titleTv; when several views are
    // missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mCancelBtn;
      TextView mCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCancelBtn == null) {
        break missingId;
      }

      id = R.id.mConfirmBtn;
      TextView mConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmBtn == null) {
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

      // Reached only with all five views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new PopBleDisconnectTipBinding((LinearLayout) rootView, contentTv, mCancelBtn,
          mConfirmBtn, tipTv, titleTv);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
