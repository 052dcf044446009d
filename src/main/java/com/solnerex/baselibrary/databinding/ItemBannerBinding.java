/*
 * Binds the item_banner layout: a LinearLayout root that holds one Banner view with id
 * dynamicBanner. inflate creates the layout and calls bind. bind finds the single child and either
 * returns the binding or throws a NullPointerException naming the id.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;
import com.youth.banner.Banner;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner dynamicBanner;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner dynamicBanner) {
    this.rootView = rootView;
    this.dynamicBanner = dynamicBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the root, not the parent, is passed to
    // bind.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the break always leaves id set to R.id.dynamicBanner.
    missingId: {
      id = R.id.dynamicBanner;
      Banner dynamicBanner = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBanner == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is of another type throws
      // ClassCastException.
      return new ItemBannerBinding((LinearLayout) rootView, dynamicBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
