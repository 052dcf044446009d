/*
 * Binds the views of the activity_about_me layout to typed fields: a LinearLayout root, two text
 * views and three relative layouts. Callers either inflate the layout, which then calls bind, or
 * pass an already inflated root straight to bind. bind looks up every child by id and builds the
 * object only if all five are found, so a built binding never holds a null view.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView haveNewTv;

  @NonNull
  public final RelativeLayout mCheckNewRl;

  @NonNull
  public final TextView mVersionCodeTv;

  @NonNull
  public final RelativeLayout privacyProtocolTv;

  @NonNull
  public final RelativeLayout userProtocolTv;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull TextView haveNewTv,
      @NonNull RelativeLayout mCheckNewRl, @NonNull TextView mVersionCodeTv,
      @NonNull RelativeLayout privacyProtocolTv, @NonNull RelativeLayout userProtocolTv) {
    this.rootView = rootView;
    this.haveNewTv = haveNewTv;
    this.mCheckNewRl = mCheckNewRl;
    this.mVersionCodeTv = mVersionCodeTv;
    this.privacyProtocolTv = privacyProtocolTv;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned View is the layout root rather than parent; a
    // given parent still lends the root its layout params.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.haveNewTv;
      TextView haveNewTv = ViewBindings.findChildViewById(rootView, id);
      if (haveNewTv == null) {
        break missingId;
      }

      id = R.id.mCheckNewRl;
      RelativeLayout mCheckNewRl = ViewBindings.findChildViewById(rootView, id);
      if (mCheckNewRl == null) {
        break missingId;
      }

      id = R.id.mVersionCodeTv;
      TextView mVersionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mVersionCodeTv == null) {
        break missingId;
      }

      id = R.id.privacyProtocolTv;
      RelativeLayout privacyProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.userProtocolTv;
      RelativeLayout userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutMeBinding((LinearLayout) rootView, haveNewTv, mCheckNewRl,
          mVersionCodeTv, privacyProtocolTv, userProtocolTv);
    }
    // id still holds the first lookup that failed, e.g. if mCheckNewRl is absent the message names
    // the mCheckNewRl resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
