/*
 * Binds the activity_reply layout, whose root LinearLayout serves as both getRoot and the
 * mDetailsView field. inflate builds the tree and passes it to bind. bind finds an EditText, a
 * RecyclerView, a TextView, a HeaderBar and a SmartRefreshLayout by id beneath the root. It throws
 * a NullPointerException naming the first id that is not found.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.dynamic.R;

public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, since bind assigns it by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout mDetailsView;

  @NonNull
  public final EditText mReplyContentEt;

  @NonNull
  public final RecyclerView mReplyRv;

  @NonNull
  public final TextView mReplySendTv;

  @NonNull
  public final HeaderBar replyHead;

  @NonNull
  public final SmartRefreshLayout replyRefresh;

  /**
   * Private; only bind calls it, after every view has been checked for null.
   */
  private ActivityReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mDetailsView, @NonNull EditText mReplyContentEt,
      @NonNull RecyclerView mReplyRv, @NonNull TextView mReplySendTv,
      @NonNull HeaderBar replyHead, @NonNull SmartRefreshLayout replyRefresh) {
    this.rootView = rootView;
    this.mDetailsView = mDetailsView;
    this.mReplyContentEt = mReplyContentEt;
    this.mReplyRv = mReplyRv;
    this.mReplySendTv = mReplySendTv;
    this.replyHead = replyHead;
    this.replyRefresh = replyRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root gets layout params from parent; it is added to parent just
    // after, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a LinearLayout raises
      // ClassCastException instead of the missing-view error.
      LinearLayout mDetailsView = (LinearLayout) rootView;

      id = R.id.mReplyContentEt;
      EditText mReplyContentEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mReplyContentEt == null) {
        break missingId;
      }

      id = R.id.mReplyRv;
      RecyclerView mReplyRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mReplyRv == null) {
        break missingId;
      }

      id = R.id.mReplySendTv;
      TextView mReplySendTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mReplySendTv == null) {
        break missingId;
      }

      id = R.id.replyHead;
      HeaderBar replyHead = (HeaderBar) ViewBindings.findChildViewById(rootView, id);
      if (replyHead == null) {
        break missingId;
      }

      id = R.id.replyRefresh;
      // Checked last: if only this view is absent, every earlier lookup succeeds and the message
      // names replyRefresh.
      SmartRefreshLayout replyRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyRefresh == null) {
        break missingId;
      }

      return new ActivityReplyBinding((LinearLayout) rootView, mDetailsView, mReplyContentEt,
          mReplyRv, mReplySendTv, replyHead, replyRefresh);
    }
    // Reached only through a break, by which point id holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
