/*
 * Binds the seven child views of the item_reply_v2 layout to typed fields beneath a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only if all are found; otherwise it
 * throws, naming the first missing id. MyTextView and ShineButton come from the shared base
 * library, so the layout must declare those widget classes under their ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.util.MyTextView;
import com.solnerex.baselibrary.widget.shinebutton.ShineButton;
import com.solnerex.dynamic.R;

public final class ItemReplyV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mReplyItemAddTime;

  @NonNull
  public final MyTextView mReplyItemContent;

  @NonNull
  public final ImageFilterView mReplyItemHead;

  @NonNull
  public final TextView mReplyItemUserName;

  /**
   * Held as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View mReplyLikeBtn;

  @NonNull
  public final ShineButton mReplyLikeIv;

  @NonNull
  public final TextView mReplyLikeTv;

  private ItemReplyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mReplyItemAddTime, @NonNull MyTextView mReplyItemContent,
      @NonNull ImageFilterView mReplyItemHead, @NonNull TextView mReplyItemUserName,
      @NonNull View mReplyLikeBtn, @NonNull ShineButton mReplyLikeIv,
      @NonNull TextView mReplyLikeTv) {
    this.rootView = rootView;
    this.mReplyItemAddTime = mReplyItemAddTime;
    this.mReplyItemContent = mReplyItemContent;
    this.mReplyItemHead = mReplyItemHead;
    this.mReplyItemUserName = mReplyItemUserName;
    this.mReplyLikeBtn = mReplyLikeBtn;
    this.mReplyLikeIv = mReplyLikeIv;
    this.mReplyLikeTv = mReplyLikeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root rather than parent, and
    // parent only supplies layout params. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reply_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id left on that view's id. For example, a missing
    // mReplyItemHead stops the sequence before mReplyItemUserName is searched, and the message
    // names mReplyItemHead.
    missingId: {
      id = R.id.mReplyItemAddTime;
      TextView mReplyItemAddTime = ViewBindings.findChildViewById(rootView, id);
      if (mReplyItemAddTime == null) {
        break missingId;
      }

      id = R.id.mReplyItemContent;
      // The generic result is cast to MyTextView here, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      MyTextView mReplyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (mReplyItemContent == null) {
        break missingId;
      }

      id = R.id.mReplyItemHead;
      ImageFilterView mReplyItemHead = ViewBindings.findChildViewById(rootView, id);
      if (mReplyItemHead == null) {
        break missingId;
      }

      id = R.id.mReplyItemUserName;
      TextView mReplyItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (mReplyItemUserName == null) {
        break missingId;
      }

      id = R.id.mReplyLikeBtn;
      View mReplyLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mReplyLikeBtn == null) {
        break missingId;
      }

      id = R.id.mReplyLikeIv;
      ShineButton mReplyLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (mReplyLikeIv == null) {
        break missingId;
      }

      id = R.id.mReplyLikeTv;
      TextView mReplyLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (mReplyLikeTv == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast assumes a ConstraintLayout.
      return new ItemReplyV2Binding((ConstraintLayout) rootView, mReplyItemAddTime,
          mReplyItemContent, mReplyItemHead, mReplyItemUserName, mReplyLikeBtn, mReplyLikeIv,
          mReplyLikeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
