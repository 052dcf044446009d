/*
 * Binds the item_take_photo layout: a RelativeLayout root that holds a delete ImageView and an
 * ImageFilterView picture. The inflate overloads inflate the layout and forward the root to bind.
 * bind checks the delete icon first and then the picture, and stops at the first one missing. The
 * only result types are a complete binding or a NullPointerException that carries the missing
 * view's resource name.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;

public final class ItemTakePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mPicDelIv;

  @NonNull
  public final ImageFilterView mTakePhotoPic;

  private ItemTakePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mPicDelIv,
      @NonNull ImageFilterView mTakePhotoPic) {
    this.rootView = rootView;
    this.mPicDelIv = mPicDelIv;
    this.mTakePhotoPic = mTakePhotoPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root; attaching is handled
    // by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: with both views absent, id is R.id.mPicDelIv when the break
    // runs.
    missingId: {
      id = R.id.mPicDelIv;
      ImageView mPicDelIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicDelIv == null) {
        break missingId;
      }

      id = R.id.mTakePhotoPic;
      ImageFilterView mTakePhotoPic = ViewBindings.findChildViewById(rootView, id);
      if (mTakePhotoPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other
      // bindings in this package.
      return new ItemTakePhotoBinding((RelativeLayout) rootView, mPicDelIv, mTakePhotoPic);
    }
    // Builds the message from the resource name of whichever id the lookup sequence stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
