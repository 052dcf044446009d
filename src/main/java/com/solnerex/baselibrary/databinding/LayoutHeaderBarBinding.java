/*
 * Binds the layout_header_bar layout: a RelativeLayout root with a bottom line view, left and
 * right image views, a right text view and a title text view. The inflate methods inflate the
 * layout and then call bind. bind resolves the children by id in a fixed order. mHead is taken
 * from the root itself rather than found by lookup. Any absent child ends in a
 * NullPointerException that names its id.
 */
package com.solnerex.baselibrary.databinding;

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

import com.solnerex.baselibrary.R;

public final class LayoutHeaderBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View mBottomLine;

  @NonNull
  public final RelativeLayout mHead;

  @NonNull
  public final ImageView mLeftIv;

  @NonNull
  public final ImageView mRightIv;

  @NonNull
  public final TextView mRightTv;

  @NonNull
  public final TextView mTitleTv;

  private LayoutHeaderBarBinding(@NonNull RelativeLayout rootView, @NonNull View mBottomLine,
      @NonNull RelativeLayout mHead, @NonNull ImageView mLeftIv, @NonNull ImageView mRightIv,
      @NonNull TextView mRightTv, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.mBottomLine = mBottomLine;
    this.mHead = mHead;
    this.mLeftIv = mLeftIv;
    this.mRightIv = mRightIv;
    this.mRightTv = mRightTv;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; attaching, when asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.layout_header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks mBottomLine, mLeftIv, mRightIv, mRightTv and mTitleTv in that order. A missing
    // mLeftIv is reported even if mTitleTv is also missing.
    missingId: {
      id = R.id.mBottomLine;
      View mBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLine == null) {
        break missingId;
      }

      // mHead is the root view itself, so no id check runs for it. It and the private rootView
      // field hold the same RelativeLayout.
      RelativeLayout mHead = (RelativeLayout) rootView;

      id = R.id.mLeftIv;
      ImageView mLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (mLeftIv == null) {
        break missingId;
      }

      id = R.id.mRightIv;
      ImageView mRightIv = ViewBindings.findChildViewById(rootView, id);
      if (mRightIv == null) {
        break missingId;
      }

      id = R.id.mRightTv;
      TextView mRightTv = ViewBindings.findChildViewById(rootView, id);
      if (mRightTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as mHead, so getRoot() and mHead return
      // the same object.
      return new LayoutHeaderBarBinding((RelativeLayout) rootView, mBottomLine, mHead, mLeftIv,
          mRightIv, mRightTv, mTitleTv);
    }
    // Reports the id that stopped the sequence by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
