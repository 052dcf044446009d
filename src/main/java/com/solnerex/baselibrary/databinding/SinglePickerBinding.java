/*
 * Binds the single_picker layout to typed fields. inflate builds the view tree, then bind looks up
 * the exit and OK text views and the wheel_height WheelRecyclerView by ID. It wraps them together
 * with the root LinearLayout. Callers reach each view through the public final fields and the
 * whole tree through getRoot.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;
import com.solnerex.baselibrary.widget.WheelRecyclerView;

public final class SinglePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelRecyclerView wheelHeight;

  private SinglePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvOk, @NonNull WheelRecyclerView wheelHeight) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvOk = tvOk;
    this.wheelHeight = wheelHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is always false here.
    // Attaching is done by hand below, so bind always receives the inflated root rather than the
    // parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.single_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The labelled block looks up the three views in order. The first one that is missing breaks
    // out with its ID still held in id, so the error names exactly that view and later views are
    // not looked up.
    missingId: {
      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_height;
      WheelRecyclerView wheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (wheelHeight == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException.
      return new SinglePickerBinding((LinearLayout) rootView, tvExit, tvOk, wheelHeight);
    }
    // getResourceName turns the numeric ID into a readable "package:type/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
