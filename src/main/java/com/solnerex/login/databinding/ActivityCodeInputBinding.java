/*
 * Wraps the code-input layout with typed fields for the account label, the resend button, the next
 * button and the digit-box view. Both inflate forms end in bind, which finds the four children
 * under the root. bind returns only once all four are present and throws otherwise. getRoot gives
 * the LinearLayout these views live in.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.VerifyButton;
import com.solnerex.login.R;
import com.solnerex.login.widget.VerifyCodeView;

/**
 * Typed handle to activity_code_input with a LinearLayout root.
 */
public final class ActivityCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAccountTv;

  @NonNull
  public final VerifyButton mVerifyCodeBtn;

  @NonNull
  public final Button mVerifyNext;

  @NonNull
  public final VerifyCodeView mVerifyView;

  private ActivityCodeInputBinding(@NonNull LinearLayout rootView, @NonNull TextView mAccountTv,
      @NonNull VerifyButton mVerifyCodeBtn, @NonNull Button mVerifyNext,
      @NonNull VerifyCodeView mVerifyView) {
    this.rootView = rootView;
    this.mAccountTv = mAccountTv;
    this.mVerifyCodeBtn = mVerifyCodeBtn;
    this.mVerifyNext = mVerifyNext;
    this.mVerifyView = mVerifyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only shapes the layout params, and
    // attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.activity_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null. Since id was assigned just before that
    // lookup, the exception message names exactly that view, e.g. mVerifyCodeBtn when it is the
    // first one absent.
    missingId: {
      id = R.id.mAccountTv;
      TextView mAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (mAccountTv == null) {
        break missingId;
      }

      id = R.id.mVerifyCodeBtn;
      VerifyButton mVerifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mVerifyCodeBtn == null) {
        break missingId;
      }

      id = R.id.mVerifyNext;
      Button mVerifyNext = ViewBindings.findChildViewById(rootView, id);
      if (mVerifyNext == null) {
        break missingId;
      }

      id = R.id.mVerifyView;
      VerifyCodeView mVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (mVerifyView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout without a
      // check, so another root type throws ClassCastException.
      return new ActivityCodeInputBinding((LinearLayout) rootView, mAccountTv, mVerifyCodeBtn,
          mVerifyNext, mVerifyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
