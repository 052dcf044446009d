/*
 * Binds a one-view layout: a LinearLayout root containing a MyTextView with id replyItemContent.
 * The inflate overloads inflate the layout and pass the root to bind. bind either returns the
 * binding or throws NullPointerException naming the missing id.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.util.MyTextView;
import com.solnerex.dynamic.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView replyItemContent;

  private ItemCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView replyItemContent) {
    this.rootView = rootView;
    this.replyItemContent = replyItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attachment happens only below. attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the recorded id is missing.
    int id;
    missingId: {
      // This single lookup is the only check, so the only possible missing-view message names
      // replyItemContent.
      MyTextView replyItemContent = ViewBindings.findChildViewById(rootView, R.id.replyItemContent);
      if (replyItemContent == null) {
        id = R.id.replyItemContent;
        break missingId;
      }
      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemCommentReplyBinding((LinearLayout) rootView, replyItemContent);
    }
    // getResourceName gives the id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
