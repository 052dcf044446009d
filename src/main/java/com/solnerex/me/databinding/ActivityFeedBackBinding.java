/*
 * Binds the activity_feed_back layout to its LinearLayout root, a text view, a button and an edit
 * text. inflate produces the tree and passes it to bind, which requires all three children to
 * exist before it builds the object.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mEtTv;

  @NonNull
  public final Button mFeedBackBtn;

  @NonNull
  public final EditText mFeedBackEt;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull TextView mEtTv,
      @NonNull Button mFeedBackBtn, @NonNull EditText mFeedBackEt) {
    this.rootView = rootView;
    this.mEtTv = mEtTv;
    this.mFeedBackBtn = mFeedBackBtn;
    this.mFeedBackEt = mFeedBackEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call yields the layout root; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Checked in the order mEtTv, mFeedBackBtn, mFeedBackEt; the first absent one decides the
      // error message.
      id = R.id.mEtTv;
      TextView mEtTv = ViewBindings.findChildViewById(rootView, id);
      if (mEtTv == null) {
        break missingId;
      }

      id = R.id.mFeedBackBtn;
      Button mFeedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mFeedBackBtn == null) {
        break missingId;
      }

      id = R.id.mFeedBackEt;
      EditText mFeedBackEt = ViewBindings.findChildViewById(rootView, id);
      if (mFeedBackEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFeedBackBinding((LinearLayout) rootView, mEtTv, mFeedBackBtn, mFeedBackEt);
    }
    // id holds the failed lookup's id, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
