/*
 * Binds the item_content_tip layout, whose LinearLayout root holds one required TextView. With a
 * single child there is no labeled block: bind looks up tipTv once and either throws naming the
 * missing ID or returns the binding.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

/**
 * Unlike the other bindings here, the root type is LinearLayout, so getRoot returns a
 * LinearLayout.
 */
public final class ItemContentTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipTv;

  private ItemContentTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the tip layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_content_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentTipBinding bind(@NonNull View rootView) {
    // Only one ID is checked, so the ID named in any failure is always tipTv.
    int id = R.id.tipTv;
    TextView tipTv = ViewBindings.findChildViewById(rootView, id);
    if (tipTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout; any other root class throws a ClassCastException here.
    return new ItemContentTipBinding((LinearLayout) rootView, tipTv);
  }
}
