/*
 * Binds the item_wheel layout, whose root is itself a single TextView. Both the root field and
 * tvName therefore refer to the same object. No child lookup is needed, so bind can fail only on a
 * null root or a root that is not a TextView.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnerex.baselibrary.R;

public final class ItemWheelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemWheelBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelBinding bind(@NonNull View rootView) {
    // Explicit guard because bind does no child lookup that would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root view itself; the cast throws ClassCastException if the layout root is not
    // a TextView.
    TextView tvName = (TextView) rootView;

    return new ItemWheelBinding((TextView) rootView, tvName);
  }
}
