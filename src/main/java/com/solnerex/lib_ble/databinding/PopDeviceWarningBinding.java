/*
 * Binds the pop_device_warning layout, giving typed access to its FrameLayout root and six views
 * found by ID: a ConstraintLayout background, close and tip images, and title, content and time
 * texts. inflate turns the layout resource into a view tree and passes it to bind, which resolves
 * each child in a fixed order and throws on the first one that is missing. popView is not looked
 * up: it is the root itself, so it and getRoot() return the same object.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.lib_ble.R;

public final class PopDeviceWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final FrameLayout popView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final TextView titleTv;

  private PopDeviceWarningBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bgView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull FrameLayout popView,
      @NonNull TextView timeTv, @NonNull ImageView tipIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.popView = popView;
    this.timeTv = timeTv;
    this.tipIv = tipIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_device_warning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that was missing, and
    // the code after the block turns it into a resource name for the exception message.
    missingId: {
      id = R.id.bgView;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // No ID check happens here because popView is the root view itself; a layout whose root is
      // not a FrameLayout throws ClassCastException at this cast.
      FrameLayout popView = (FrameLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopDeviceWarningBinding((FrameLayout) rootView, bgView, closeIv, contentTv,
          popView, timeTv, tipIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
