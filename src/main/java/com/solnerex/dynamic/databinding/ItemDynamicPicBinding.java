/*
 * Binds the dynamic picture item: a ConstraintLayout root with a single ImageFilterView,
 * mDynamicPicIv, read from the item_dynamic_pic layout. inflate hands the inflated root to bind.
 * bind returns the binding if the image view exists and otherwise throws NullPointerException
 * naming the id. Besides the layout it inflates, it matches the detail picture binding above field
 * for field.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.dynamic.R;

public final class ItemDynamicPicBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView mDynamicPicIv;

  private ItemDynamicPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView mDynamicPicIv) {
    this.rootView = rootView;
    this.mDynamicPicIv = mDynamicPicIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields fitting layout params without attaching; attachment below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPicBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the recorded id is missing.
    int id;
    missingId: {
      // The sole lookup, so any failure reports mDynamicPicIv.
      ImageFilterView mDynamicPicIv = ViewBindings.findChildViewById(rootView, R.id.mDynamicPicIv);
      if (mDynamicPicIv == null) {
        id = R.id.mDynamicPicIv;
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemDynamicPicBinding((ConstraintLayout) rootView, mDynamicPicIv);
    }
    // Renders the missing int id as package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
