/*
 * Binds the delete-user layout, which has one required child, the confirm button. inflate creates
 * the view tree and passes it to bind. bind returns a binding only if that button exists under the
 * root and otherwise throws with the button's resource name.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.login.R;

/**
 * Typed handle to activity_delete_user with a LinearLayout root.
 */
public final class ActivityDeleteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mConfirmBtn;

  private ActivityDeleteUserBinding(@NonNull LinearLayout rootView, @NonNull Button mConfirmBtn) {
    this.rootView = rootView;
    this.mConfirmBtn = mConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using the parent only for layout params. The view is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteUserBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean mConfirmBtn is missing, and id already holds its
    // resource id for the message.
    missingId: {
      id = R.id.mConfirmBtn;
      Button mConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmBtn == null) {
        break missingId;
      }

      // The root is cast straight to LinearLayout, so a different root type throws
      // ClassCastException.
      return new ActivityDeleteUserBinding((LinearLayout) rootView, mConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
