/*
 * Binds the item_rank_first layout, whose root is a RelativeLayout, to five views: the ImageView
 * itemNoIv; the TextViews itemNumberTv, itemNumberUnitTv and itemUserNameTv; and itemUserHeadIv, a
 * CircleImageView from the project's baselibrary widget package. inflate turns
 * R.layout.item_rank_first into a view tree and hands it to bind. bind looks the ids up in that
 * order and builds the binding only when all five are present.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.CircleImageView;
import com.solnerex.me.R;

public final class ItemRankFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNoIv;

  @NonNull
  public final TextView itemNumberTv;

  @NonNull
  public final TextView itemNumberUnitTv;

  /**
   * Typed as com.solnerex.baselibrary.widget.CircleImageView, so the layout must use that class
   * for this id; any other view class fails in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView itemUserHeadIv;

  @NonNull
  public final TextView itemUserNameTv;

  private ItemRankFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemNoIv,
      @NonNull TextView itemNumberTv, @NonNull TextView itemNumberUnitTv,
      @NonNull CircleImageView itemUserHeadIv, @NonNull TextView itemUserNameTv) {
    this.rootView = rootView;
    this.itemNoIv = itemNoIv;
    this.itemNumberTv = itemNumberTv;
    this.itemNumberUnitTv = itemNumberUnitTv;
    this.itemUserHeadIv = itemUserHeadIv;
    this.itemUserNameTv = itemUserNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the return value is always the
    // RelativeLayout root, never parent.
    View root = inflater.inflate(R.layout.item_rank_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemNoIv;
      ImageView itemNoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemNoIv == null) {
        break missingId;
      }

      id = R.id.itemNumberTv;
      TextView itemNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTv == null) {
        break missingId;
      }

      id = R.id.itemNumberUnitTv;
      TextView itemNumberUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberUnitTv == null) {
        break missingId;
      }

      id = R.id.itemUserHeadIv;
      CircleImageView itemUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserHeadIv == null) {
        break missingId;
      }

      // This is the last lookup: if it fails, the exception names itemUserNameTv even though the
      // four earlier views were found.
      id = R.id.itemUserNameTv;
      TextView itemUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserNameTv == null) {
        break missingId;
      }

      return new ItemRankFirstBinding((RelativeLayout) rootView, itemNoIv, itemNumberTv,
          itemNumberUnitTv, itemUserHeadIv, itemUserNameTv);
    }
    // The message joins a fixed prefix with the resource name. For example, an absent itemNoIv is
    // reported by a full name ending in id/itemNoIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
