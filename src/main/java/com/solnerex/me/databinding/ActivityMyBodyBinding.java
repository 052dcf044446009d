/*
 * Binds the activity_my_body layout to a LinearLayout root, a RecyclerView and a text view. bind
 * finds the two children by id and throws if either is missing. The root itself is stored twice,
 * as rootView and as mBoot.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivityMyBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bodyRv;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final LinearLayout mBoot;

  @NonNull
  public final TextView updateTimeTv;

  private ActivityMyBodyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bodyRv,
      @NonNull LinearLayout mBoot, @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.bodyRv = bodyRv;
    this.mBoot = mBoot;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the layout root, with parent only lending layout params.
    View root = inflater.inflate(R.layout.activity_my_body, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.bodyRv;
      RecyclerView bodyRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRv == null) {
        break missingId;
      }

      // No lookup or null check: findChildViewById only searches below rootView, so mBoot is taken
      // from rootView directly and can never be missing.
      LinearLayout mBoot = (LinearLayout) rootView;

      id = R.id.updateTimeTv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Both this cast and the one for mBoot need the root to be a LinearLayout.
      return new ActivityMyBodyBinding((LinearLayout) rootView, bodyRv, mBoot, updateTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
