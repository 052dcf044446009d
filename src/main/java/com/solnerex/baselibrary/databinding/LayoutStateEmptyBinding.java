/*
 * Binds the layout_state_empty layout: a LinearLayout root with a Button and a TextView for the
 * empty state. inflate creates the tree and passes its root to bind. bind looks up the button
 * first and then the text view. It returns a binding only when both are found; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class LayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mStateEmptyBtn;

  @NonNull
  public final TextView mStateEmptyTv;

  private LayoutStateEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button mStateEmptyBtn,
      @NonNull TextView mStateEmptyTv) {
    this.rootView = rootView;
    this.mStateEmptyBtn = mStateEmptyBtn;
    this.mStateEmptyTv = mStateEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned value is always the layout root, since the inflater is never asked to attach;
    // the caller's request is honoured by addView.
    View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the button is looked up first, a layout missing both views reports mStateEmptyBtn.
    missingId: {
      id = R.id.mStateEmptyBtn;
      Button mStateEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (mStateEmptyBtn == null) {
        break missingId;
      }

      id = R.id.mStateEmptyTv;
      TextView mStateEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (mStateEmptyTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the layout root must be a LinearLayout for the
      // cast to pass.
      return new LayoutStateEmptyBinding((LinearLayout) rootView, mStateEmptyBtn, mStateEmptyTv);
    }
    // On failure, id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
