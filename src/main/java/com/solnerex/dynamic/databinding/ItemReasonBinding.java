/*
 * Binds the item_reason layout, whose root is itself the only bound view, a TextView. inflate
 * builds the layout and passes its root to bind, which casts that root and stores it twice, as
 * rootView and as itemReasonTv.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnerex.dynamic.R;

public final class ItemReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemReasonTv;

  private ItemReasonBinding(@NonNull TextView rootView, @NonNull TextView itemReasonTv) {
    this.rootView = rootView;
    this.itemReasonTv = itemReasonTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull View rootView) {
    // The check is explicit because bind performs no id lookup that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemReasonTv and rootView are the same object; a root that is not a TextView fails here with
    // ClassCastException.
    TextView itemReasonTv = (TextView) rootView;

    return new ItemReasonBinding((TextView) rootView, itemReasonTv);
  }
}
