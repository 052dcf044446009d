/*
 * Binds the comment item layout: a ConstraintLayout root with eight children covering time,
 * content, avatar, user name, like controls and a reply RecyclerView. inflate inflates the layout
 * and hands the root to bind. bind resolves all eight by id in declaration order. The first failed
 * lookup ends bind with a NullPointerException naming that id. Otherwise the root is cast and
 * every view goes into a final field, so a returned binding has no null fields.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.shinebutton.ShineButton;
import com.solnerex.dynamic.R;

public final class ItemCommentV1Binding implements ViewBinding {
  /**
   * Private and returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mCommentItemAddTime;

  @NonNull
  public final TextView mCommentItemContent;

  @NonNull
  public final ImageFilterView mCommentItemHead;

  @NonNull
  public final TextView mCommentItemUserName;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View mCommentLikeBtn;

  /**
   * A custom button class; the lookup returns it already typed, so a view of another class under
   * this id fails with ClassCastException in bind.
   */
  @NonNull
  public final ShineButton mCommentLikeIv;

  @NonNull
  public final TextView mCommentLikeTv;

  /**
   * The nested list inside each comment item.
   */
  @NonNull
  public final RecyclerView replyRv;

  private ItemCommentV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mCommentItemAddTime, @NonNull TextView mCommentItemContent,
      @NonNull ImageFilterView mCommentItemHead, @NonNull TextView mCommentItemUserName,
      @NonNull View mCommentLikeBtn, @NonNull ShineButton mCommentLikeIv,
      @NonNull TextView mCommentLikeTv, @NonNull RecyclerView replyRv) {
    this.rootView = rootView;
    this.mCommentItemAddTime = mCommentItemAddTime;
    this.mCommentItemContent = mCommentItemContent;
    this.mCommentItemHead = mCommentItemHead;
    this.mCommentItemUserName = mCommentItemUserName;
    this.mCommentLikeBtn = mCommentLikeBtn;
    this.mCommentLikeIv = mCommentLikeIv;
    this.mCommentLikeTv = mCommentLikeTv;
    this.replyRv = replyRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_comment_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentV1Binding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the recorded id is missing.
    int id;
    missingId: {
      // Eight lookups run in order, from mCommentItemAddTime to replyRv. With both
      // mCommentItemHead and replyRv absent, only mCommentItemHead, the third check, is reported.
      TextView mCommentItemAddTime = ViewBindings.findChildViewById(rootView, R.id.mCommentItemAddTime);
      if (mCommentItemAddTime == null) {
        id = R.id.mCommentItemAddTime;
        break missingId;
      }
      TextView mCommentItemContent = ViewBindings.findChildViewById(rootView, R.id.mCommentItemContent);
      if (mCommentItemContent == null) {
        id = R.id.mCommentItemContent;
        break missingId;
      }
      ImageFilterView mCommentItemHead = ViewBindings.findChildViewById(rootView, R.id.mCommentItemHead);
      if (mCommentItemHead == null) {
        id = R.id.mCommentItemHead;
        break missingId;
      }
      TextView mCommentItemUserName = ViewBindings.findChildViewById(rootView, R.id.mCommentItemUserName);
      if (mCommentItemUserName == null) {
        id = R.id.mCommentItemUserName;
        break missingId;
      }
      // Any view with this id is accepted, so this check fails only when the id is absent.
      View mCommentLikeBtn = ViewBindings.findChildViewById(rootView, R.id.mCommentLikeBtn);
      if (mCommentLikeBtn == null) {
        id = R.id.mCommentLikeBtn;
        break missingId;
      }
      ShineButton mCommentLikeIv = ViewBindings.findChildViewById(rootView, R.id.mCommentLikeIv);
      if (mCommentLikeIv == null) {
        id = R.id.mCommentLikeIv;
        break missingId;
      }
      TextView mCommentLikeTv = ViewBindings.findChildViewById(rootView, R.id.mCommentLikeTv);
      if (mCommentLikeTv == null) {
        id = R.id.mCommentLikeTv;
        break missingId;
      }
      RecyclerView replyRv = ViewBindings.findChildViewById(rootView, R.id.replyRv);
      if (replyRv == null) {
        id = R.id.replyRv;
        break missingId;
      }
      // Reached only when all eight lookups succeed; the root cast here throws ClassCastException
      // for a non-ConstraintLayout root.
      return new ItemCommentV1Binding((ConstraintLayout) rootView, mCommentItemAddTime,
          mCommentItemContent, mCommentItemHead, mCommentItemUserName, mCommentLikeBtn,
          mCommentLikeIv, mCommentLikeTv, replyRv);
    }
    // getResourceName maps the int id to package:id/name, for example a name ending in id/replyRv
    // when only the reply list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
