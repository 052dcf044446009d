/*
 * Binds the item_follow layout, whose root is a RelativeLayout, to three views: the
 * ImageFilterView itemHeadIv and the TextViews itemNameTv and mItemFocusTv. inflate builds the
 * tree from R.layout.item_follow and passes it to bind. bind resolves the three ids in that order
 * and builds the binding only when all are present. The first missing id is turned into its
 * resource name and reported in a NullPointerException.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView itemHeadIv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView mItemFocusTv;

  private ItemFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView itemHeadIv,
      @NonNull TextView itemNameTv, @NonNull TextView mItemFocusTv) {
    this.rootView = rootView;
    this.itemHeadIv = itemHeadIv;
    this.itemNameTv = itemNameTv;
    this.mItemFocusTv = mItemFocusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped, so the item gets its
    // LayoutParams only from whatever container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.itemHeadIv;
      ImageFilterView itemHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadIv == null) {
        break missingId;
      }

      id = R.id.itemNameTv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.mItemFocusTv;
      TextView mItemFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemFocusTv == null) {
        break missingId;
      }

      return new ItemFollowBinding((RelativeLayout) rootView, itemHeadIv, itemNameTv, mItemFocusTv);
    }
    // The readable resource name is built only on the failure path, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
