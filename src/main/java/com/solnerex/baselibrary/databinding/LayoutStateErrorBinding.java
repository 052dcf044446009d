/*
 * Binds the layout_state_error layout: a LinearLayout root that holds a Button and a TextView for
 * the error state. The inflate overloads inflate the layout and delegate to bind. bind finds
 * mStateErrorBtn and then mStateErrorTv, and builds the binding only after both are non-null.
 * Otherwise it throws a NullPointerException with the resource name of the first id that failed.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;

public final class LayoutStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mStateErrorBtn;

  @NonNull
  public final TextView mStateErrorTv;

  private LayoutStateErrorBinding(@NonNull LinearLayout rootView, @NonNull Button mStateErrorBtn,
      @NonNull TextView mStateErrorTv) {
    this.rootView = rootView;
    this.mStateErrorBtn = mStateErrorBtn;
    this.mStateErrorTv = mStateErrorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The break records which lookup failed through id; the button check runs before the text
    // check.
    missingId: {
      id = R.id.mStateErrorBtn;
      Button mStateErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (mStateErrorBtn == null) {
        break missingId;
      }

      id = R.id.mStateErrorTv;
      TextView mStateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (mStateErrorTv == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new LayoutStateErrorBinding((LinearLayout) rootView, mStateErrorBtn, mStateErrorTv);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
